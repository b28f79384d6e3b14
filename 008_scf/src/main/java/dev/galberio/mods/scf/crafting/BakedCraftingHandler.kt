/*
 * Pins a crafting recipe to a template grid by pairing each filled template slot with one of the
 * recipe's non-empty ingredients. Later candidates for a slot are then tested against that
 * ingredient, not against the template's exact stack. create finds the pairing by recursive
 * backtracking over the slots in order. It returns null unless every filled slot and every
 * ingredient are each used exactly once. getRecipe looks the recipe up again by its stored id on
 * every call.
 */
package dev.galberio.mods.scf.crafting

import dev.galberio.mods.aaron.misc.AaronExtensions.cast
import kotlin.jvm.optionals.getOrNull
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.Container
import net.minecraft.world.inventory.CraftingContainer
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.crafting.CraftingRecipe
import net.minecraft.world.item.crafting.Ingredient
import net.minecraft.world.item.crafting.RecipeHolder
import net.minecraft.world.level.Level

class BakedCraftingHandler private constructor(
    val recipeId: ResourceLocation,
    private val slotIngredients: List<Ingredient?>
) : CraftingHandler {

    /**
     * Returns null both for slots that were empty in the template and for indexes past the grid.
     */
    fun getIngredient(slot: Int): Ingredient? = slotIngredients.getOrNull(slot)

    override fun getRecipe(level: Level, template: CraftingContainer): RecipeHolder<CraftingRecipe>? {
        val recipe = level.recipeManager.byKey(recipeId).getOrNull()

        // Null when the id no longer resolves or resolves to a recipe that is not a crafting
        // recipe; the template argument is not consulted.
        if (recipe?.value() !is CraftingRecipe) return null

        return recipe.cast()
    }

    override fun accepts(slot: Int, templateStack: ItemStack, candidate: ItemStack): Boolean {
        // A slot with no paired ingredient, or an index out of range, accepts no candidate.
        return slotIngredients.getOrNull(slot)?.test(candidate) ?: false
    }

    companion object {
        fun create(recipe: RecipeHolder<CraftingRecipe>, template: Container): BakedCraftingHandler? {
            val ingredients = recipe.value().ingredients.filter { !it.isEmpty }

            val slotIngredients: MutableList<Ingredient?> = MutableList(template.containerSize) { null }
            // One flag per ingredient, so each ingredient is paired with at most one slot.
            val usedIngredients = BooleanArray(ingredients.size)

            val success = assignIngredients(0, template, ingredients, slotIngredients, usedIngredients)

            if (!success) return null

            return BakedCraftingHandler(recipe.id(), slotIngredients)
        }

        private fun assignIngredients(
            slot: Int,
            template: Container,
            ingredients: List<Ingredient>,
            slotIngredients: MutableList<Ingredient?>,
            usedIngredients: BooleanArray
        ): Boolean {
            // All slots visited: succeed only if every ingredient found a slot, e.g. three
            // ingredients but two filled slots fails here.
            if (slot == template.containerSize) {
                return usedIngredients.all { it }
            }

            val templateStack = template.getItem(slot)
            // Skip any empty slots, that doesn't change anything
            if (templateStack.isEmpty) {
                return assignIngredients(slot + 1, template, ingredients, slotIngredients, usedIngredients)
            }

            // Try with every ingredient
            for (i in ingredients.indices) {
                if (usedIngredients[i]) continue

                val ingredient = ingredients[i]
                if (ingredient.test(templateStack)) {
                    usedIngredients[i] = true
                    slotIngredients[slot] = ingredient

                    // If the remaining slots cannot be paired, this choice is undone and the next
                    // ingredient is tried; e.g. slot 0 matches A or B and slot 1 only A: giving A
                    // to slot 0 fails at slot 1, so B is tried.
                    if (assignIngredients(slot + 1, template, ingredients, slotIngredients, usedIngredients)) {
                        return true
                    }

                    // Backtrack
                    usedIngredients[i] = false
                    slotIngredients[slot] = null
                }
            }

            // We didn't find a match
            return false
        }
    }
}
