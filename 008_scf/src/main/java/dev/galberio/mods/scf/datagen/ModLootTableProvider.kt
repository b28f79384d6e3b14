/*
 * Builds a loot table provider with a single block sub-provider. That sub-provider gives the
 * crafting frame a table that drops the frame itself. create passes BlockLootTables as a
 * constructor reference, so the provider builds it later with the resolved holder lookup.
 */
package dev.galberio.mods.scf.datagen

import dev.galberio.mods.aaron.datagen.AaronLootTableDsl
import dev.galberio.mods.scf.registry.ModBlocks
import net.minecraft.core.HolderLookup
import net.minecraft.data.PackOutput
import net.minecraft.data.loot.BlockLootSubProvider
import net.minecraft.data.loot.LootTableProvider
import net.minecraft.data.loot.LootTableProvider.SubProviderEntry
import net.minecraft.world.flag.FeatureFlags
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition
import java.util.concurrent.CompletableFuture

object ModLootTableProvider {

    fun create(output: PackOutput, lookupProvider: CompletableFuture<HolderLookup.Provider>): LootTableProvider {
        // The empty set declares no required tables beyond those the sub-provider generates.
        return LootTableProvider(
            output, setOf(),
            listOf(SubProviderEntry(::BlockLootTables, LootContextParamSets.BLOCK)),
            lookupProvider
        )
    }

    /**
     * No blocks are marked explosion resistant, and every feature flag is enabled so no block is
     * filtered out by flags.
     */
    private class BlockLootTables(lookupProvider: HolderLookup.Provider) : BlockLootSubProvider(
        setOf(),
        FeatureFlags.REGISTRY.allFlags(),
        lookupProvider
    ) {
        override fun generate() {
            val craftingFrame = ModBlocks.CRAFTING_FRAME.get()

            add(
                craftingFrame,
                AaronLootTableDsl.table {
                    pool {
                        rolls(1f)
                        item(craftingFrame)
                        // When the block is broken by an explosion, the drop is subject to the
                        // explosion's survival chance.
                        condition(ExplosionCondition.survivesExplosion())
                    }
                }
            )
        }

        /**
         * The base sub-provider checks that each known block received a table, so a block listed
         * here without an add call makes generation fail.
         */
        override fun getKnownBlocks(): Iterable<Block> {
            return listOf(
                ModBlocks.CRAFTING_FRAME.get()
            )
        }

    }

}
