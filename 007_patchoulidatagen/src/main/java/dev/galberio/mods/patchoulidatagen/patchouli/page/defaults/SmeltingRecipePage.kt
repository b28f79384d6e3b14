/*
 * Describes a "smelting" page with one required recipe id, an optional second one, and optional
 * title and text. The ItemLike constructor and secondaryRecipe(ItemLike) take the id from the
 * item's key in the item registry, so an output item registered as minecraft:iron_ingot yields the
 * recipe id minecraft:iron_ingot.
 */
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

class SmeltingRecipePage(val recipe: ResourceLocation) : AbstractPage("smelting") {

    constructor(recipeOutput: ItemLike) : this(BuiltInRegistries.ITEM.getKey(recipeOutput.asItem()))

    var secondaryRecipe: ResourceLocation? = null
    var title: String? = null
    var text: String? = null

    fun secondaryRecipe(recipeOutput: ItemLike) {
        this.secondaryRecipe = BuiltInRegistries.ITEM.getKey(recipeOutput.asItem())
    }

    fun text(component: Component) {
        this.text = component.string
    }

    override fun writePageJson(json: JsonObject, registries: HolderLookup.Provider) {
        // recipe is a non-null constructor value, so it is always written, while the other three
        // go through addIfNotNull.
        json.addProperty("recipe", this.recipe)
        json.addIfNotNull("recipe2", this.secondaryRecipe)
        json.addIfNotNull("title", this.title)
        json.addIfNotNull("text", this.text)
    }

}
