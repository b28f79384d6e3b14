package dev.galberio.mods.scf.crafting

import net.minecraft.world.inventory.CraftingContainer
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.crafting.CraftingRecipe
import net.minecraft.world.item.crafting.RecipeHolder
import net.minecraft.world.level.Level

/**
 * Decides which recipe a template crafts and which stacks may fill each slot.
 */
sealed interface CraftingHandler {

    /**
     * Null means the template crafts nothing.
     */
    fun getRecipe(level: Level, template: CraftingContainer): RecipeHolder<CraftingRecipe>?

    /**
     * @param slot The index of the slot in the input grid that candidate is coming from
     * @param templateStack The item stack in the template that the candidate stack is being compared against
     * @param candidate The item stack that is being considered for use in the crafting process
     */
    fun accepts(slot: Int, templateStack: ItemStack, candidate: ItemStack): Boolean

}
