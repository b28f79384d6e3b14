package dev.galberio.mods.patchoulidatagen.patchouli.page.defaults

import com.google.gson.JsonObject

import dev.galberio.mods.patchoulidatagen.patchouli.page.AbstractPage
import dev.galberio.mods.patchoulidatagen.patchouli.util.Util.addIfNotNull
import dev.galberio.mods.patchoulidatagen.patchouli.util.Util.addProperty

import net.minecraft.core.HolderLookup
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.network.chat.Component
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.level.ItemLike

/**
 * Displays a vanilla crafting recipe.
 *
 * @param recipe The recipe to display
 */
class CraftingRecipePage(val recipe: ResourceLocation) : AbstractPage("crafting") {
    /**
     * Uses the output item's registry id as the recipe id. This only matches recipes that are
     * named after their output item.
     */
    constructor(recipeOutput: ItemLike) : this(BuiltInRegistries.ITEM.getKey(recipeOutput.asItem()))

    /**
     * If provided, will display a second recipe.
     */
    var secondaryRecipe: ResourceLocation? = null

    /**
     * Makes the same assumption as the ItemLike constructor: the recipe id equals the item id.
     */
    fun secondaryRecipe(recipeOutput: ItemLike) {
        secondaryRecipe = BuiltInRegistries.ITEM.getKey(recipeOutput.asItem())
    }

    /**
     * The title to be displayed above the recipe.
     */
    var title: String? = null

    /**
     * Optional text to be displayed below the recipe.
     */
    var text: String? = null

    /**
     * Only the component's plain string is stored, not the component itself.
     */
    fun text(component: Component) {
        text = component.string
    }

    /**
     * The recipe is always written. Optional fields are omitted when they are null.
     */
    override fun writePageJson(json: JsonObject, registries: HolderLookup.Provider) {
        json.addProperty("recipe", recipe)
        json.addIfNotNull("recipe2", secondaryRecipe)
        json.addIfNotNull("title", title)
        json.addIfNotNull("text", text)
    }
}
