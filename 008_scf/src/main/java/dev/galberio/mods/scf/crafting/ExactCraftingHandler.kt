/*
 * Finds the crafting recipe that matches the template's current contents and requires each
 * candidate to be the same item with the same components as its template stack. The last recipe
 * found is kept in a mutable field between calls.
 */
package dev.galberio.mods.scf.crafting

import kotlin.jvm.optionals.getOrNull
import net.minecraft.world.inventory.CraftingContainer
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.crafting.CraftingRecipe
import net.minecraft.world.item.crafting.RecipeHolder
import net.minecraft.world.item.crafting.RecipeType
import net.minecraft.world.level.Level

class ExactCraftingHandler : CraftingHandler {

    private var recipeCache: RecipeHolder<CraftingRecipe>? = null

    override fun getRecipe(level: Level, template: CraftingContainer): RecipeHolder<CraftingRecipe>? {
        val craftInput = template.asCraftInput()
        // Reuse the cached recipe while it still matches, skipping a full lookup; drop it as soon
        // as it stops matching.
        recipeCache?.let {
            if (it.value().matches(craftInput, level)) {
                return it
            } else {
                recipeCache = null
            }
        }

        val recipe = level.recipeManager
            .getRecipeFor(RecipeType.CRAFTING, craftInput, level)
            .getOrNull()
            ?: return null

        recipeCache = recipe
        return recipe
    }

    override fun accepts(slot: Int, templateStack: ItemStack, candidate: ItemStack): Boolean {
        // The slot is ignored, and stack counts are not compared.
        return ItemStack.isSameItemSameComponents(templateStack, candidate)
    }

}
