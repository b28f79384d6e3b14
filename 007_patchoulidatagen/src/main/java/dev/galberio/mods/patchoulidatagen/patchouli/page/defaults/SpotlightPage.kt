/*
 * Collects the items for a "spotlight" page and writes them under a single "item" key. They come
 * either as typed objects (ItemLike, ItemStack or an item tag) or as one raw string, never both.
 * The item overloads and items(String) each reject the other form, and writePageJson refuses a
 * page with neither before encoding the stored objects in insertion order.
 */
package dev.galberio.mods.patchoulidatagen.patchouli.page.defaults

import com.google.gson.JsonObject
import dev.galberio.mods.patchoulidatagen.patchouli.page.AbstractPage
import dev.galberio.mods.patchoulidatagen.patchouli.util.Util
import dev.galberio.mods.patchoulidatagen.patchouli.util.Util.addIfNotNull
import net.minecraft.core.HolderLookup
import net.minecraft.network.chat.Component
import net.minecraft.tags.TagKey
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike

class SpotlightPage : AbstractPage("spotlight") {

    /**
     * Holds ItemLike, ItemStack and TagKey entries in call order; it is typed as Any so that
     * encodeItem can choose the encoding for each entry.
     */
    private val items: MutableList<Any> = mutableListOf()

    /**
     * Raw item string, written as-is instead of the encoded item objects.
     */
    private var itemString: String? = null

    /**
     * Show "View Recipe" button.
     */
    var linkRecipe: Boolean? = null

    var title: String? = null
    var text: String? = null

    fun item(item: ItemLike) {
        addItem(item)
    }

    fun item(item: ItemStack) {
        addItem(item)
    }

    fun item(tag: TagKey<Item>) {
        addItem(tag)
    }

    fun items(value: String) {
        // Allowed only while no item objects have been added; repeated calls replace the previous
        // string.
        require(items.isEmpty()) { "A raw item string cannot be combined with item objects" }
        itemString = value
    }

    fun title(component: Component) {
        this.title = component.string
    }

    fun text(component: Component) {
        this.text = component.string
    }

    private fun addItem(item: Any) {
        require(itemString == null) { "Item objects cannot be combined with a raw item string" }
        items.add(item)
    }

    override fun writePageJson(json: JsonObject, registries: HolderLookup.Provider) {
        // A blank raw string with no objects counts as having no items, so it fails here too.
        require(items.isNotEmpty() || !itemString.isNullOrBlank()) {
            "A spotlight page must contain at least one item"
        }

        // A set raw string is used as-is; otherwise the objects are encoded and joined with
        // commas, so two items and the tag minecraft:logs give three entries ending in
        // "tag:minecraft:logs".
        val itemString = itemString ?: encodeItems(registries)

        json.addProperty("item", itemString)
        json.addIfNotNull("title", this.title)
        json.addIfNotNull("text", this.text)
        json.addIfNotNull("link_recipe", this.linkRecipe)
    }

    private fun encodeItems(registries: HolderLookup.Provider): String {
        return items.map { encodeItem(it, registries) }.joinToString(",")
    }

    private fun encodeItem(item: Any, registries: HolderLookup.Provider): String {
        return when (item) {
            is ItemLike -> Util.encodeItem(item)
            is ItemStack -> Util.encodeItemStack(item, registries)
            is TagKey<*> -> "tag:${item.location}"
            else -> error("Unsupported spotlight item: ${item::class.simpleName}")
        }
    }

}
