/*
 * Subclasses write their recipes in buildRecipes and can start shapeless ones with
 * shapelessRecipe. The helper returns an unsaved builder, so the caller still passes it to the
 * RecipeOutput.
 */
package dev.galberio.mods.aaron.datagen

import java.util.concurrent.CompletableFuture
import net.minecraft.advancements.Criterion
import net.minecraft.core.HolderLookup
import net.minecraft.data.PackOutput
import net.minecraft.data.recipes.RecipeCategory
import net.minecraft.data.recipes.RecipeOutput
import net.minecraft.data.recipes.RecipeProvider
import net.minecraft.data.recipes.ShapelessRecipeBuilder
import net.minecraft.world.item.crafting.Ingredient
import net.minecraft.world.level.ItemLike

abstract class AaronRecipeProvider(
    output: PackOutput,
    registries: CompletableFuture<HolderLookup.Provider>
) : RecipeProvider(output, registries) {

    /**
     * Redeclared abstract so every subclass must supply its own recipes.
     */
    abstract override fun buildRecipes(recipeOutput: RecipeOutput, holderLookup: HolderLookup.Provider)

    /**
     * A shapeless misc recipe of one result from the ingredients, unlocked by criterion.
     */
    protected fun shapelessRecipe(
        result: ItemLike,
        ingredients: List<Ingredient>,
        criterionName: String,
        criterion: Criterion<*>
    ): ShapelessRecipeBuilder {
        val builder = ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, result)
        // requires is called once per list element, in list order. A repeated Ingredient is
        // therefore needed twice in the crafting grid.
        ingredients.forEach { builder.requires(it) }
        // unlockedBy attaches the advancement criterion under criterionName. The builder still has
        // to be saved by the caller, for example builder.save(recipeOutput).
        return builder.unlockedBy(criterionName, criterion)
    }

}
