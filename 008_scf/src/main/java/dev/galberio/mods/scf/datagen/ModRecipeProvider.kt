/*
 * Generates one shapeless recipe that combines an item frame with any item in the crafting-table
 * tag to make a crafting frame. The has_frame criterion unlocks the recipe once the player holds
 * an item frame.
 */
package dev.galberio.mods.scf.datagen

import dev.galberio.mods.aaron.datagen.AaronRecipeProvider
import dev.galberio.mods.aaron.misc.AaronExtensions.asIngredient
import dev.galberio.mods.scf.registry.ModBlocks
import net.minecraft.core.HolderLookup
import net.minecraft.data.PackOutput
import net.minecraft.data.recipes.RecipeOutput
import net.minecraft.world.item.Items
import net.neoforged.neoforge.common.Tags
import java.util.concurrent.CompletableFuture

class ModRecipeProvider(
    output: PackOutput,
    lookupProvider: CompletableFuture<HolderLookup.Provider>
) : AaronRecipeProvider(output, lookupProvider) {

    override fun buildRecipes(recipeOutput: RecipeOutput, holderLookup: HolderLookup.Provider) {
        // The tag ingredient accepts any crafting table in the common tag, not only the vanilla
        // one.
        shapelessRecipe(
            ModBlocks.CRAFTING_FRAME,
            listOf(
                Items.ITEM_FRAME.asIngredient(),
                Tags.Items.PLAYER_WORKSTATIONS_CRAFTING_TABLES.asIngredient()
            ),
            "has_frame",
            has(Items.ITEM_FRAME)
        ).save(recipeOutput)
    }

}
