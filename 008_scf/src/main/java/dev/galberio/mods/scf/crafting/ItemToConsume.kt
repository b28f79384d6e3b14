/*
 * Each variant removes exactly one item from a slot: FromHandler through a non-simulated
 * extractItem, FromInventory by shrinking the inventory's stack in place.
 */
package dev.galberio.mods.scf.crafting

import net.minecraft.world.entity.player.Inventory
import net.neoforged.neoforge.items.IItemHandler

sealed interface ItemToConsume {

    class FromHandler(private val itemHandler: IItemHandler, private val slot: Int) : ItemToConsume {
        override fun consume() {
            itemHandler.extractItem(slot, 1, false)
        }
    }

    class FromInventory(private val inventory: Inventory, private val slot: Int) : ItemToConsume {
        override fun consume() {
            inventory.getItem(slot).shrink(1)
        }
    }

    fun consume()

}
