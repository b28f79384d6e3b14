/*
 * Pairs the crafting input with the items spent to craft it.
 */
package dev.galberio.mods.scf.crafting

import net.minecraft.world.item.crafting.CraftingInput

data class CraftingAttempt(
    val itemsToConsume: List<ItemToConsume>,
    val input: CraftingInput
)
