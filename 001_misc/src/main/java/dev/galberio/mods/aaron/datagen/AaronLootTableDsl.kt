/*
 * Wraps vanilla loot builders in Kotlin receivers. table runs its block on a new TableBuilder and
 * returns the LootTable.Builder. pool does the same for a LootPool.Builder and attaches the pool
 * to the table once its block ends. Calls inside a pool block go straight to that pool's builder
 * in the order they are written.
 */
package dev.galberio.mods.aaron.datagen

import dev.galberio.mods.aaron.misc.AaronDslMarker
import net.minecraft.world.level.ItemLike
import net.minecraft.world.level.storage.loot.LootPool
import net.minecraft.world.level.storage.loot.LootTable
import net.minecraft.world.level.storage.loot.entries.LootItem
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue

/**
 * Builds loot tables as table { pool { rolls(1f); item(block); condition(...) } }.
 */
object AaronLootTableDsl {

    fun table(init: (@AaronDslMarker TableBuilder).() -> Unit): LootTable.Builder = TableBuilder().apply(init).builder

    class TableBuilder {
        val builder: LootTable.Builder = LootTable.lootTable()

        fun pool(init: (@AaronDslMarker PoolBuilder).() -> Unit) {
            // The pool is added only after init has run, so every rolls, item and condition call
            // in the block is already in it.
            builder.withPool(PoolBuilder().apply(init).builder)
        }
    }

    class PoolBuilder {
        val builder: LootPool.Builder = LootPool.lootPool()

        fun rolls(rolls: Float) {
            // Sets a fixed roll count. A pool without a rolls call keeps the builder's default.
            builder.setRolls(ConstantValue.exactly(rolls))
        }

        fun item(item: ItemLike) {
            // Each call adds another entry, so several item calls give one pool whose rolls pick
            // among them.
            builder.add(LootItem.lootTableItem(item))
        }

        fun condition(condition: LootItemCondition.Builder) {
            // The condition applies to the whole pool, not to the last item. when is backquoted
            // because it is a Kotlin keyword.
            builder.`when`(condition)
        }
    }

}
