package dev.galberio.mods.patchoulidatagen.patchouli.page.defaults

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import dev.galberio.mods.patchoulidatagen.patchouli.page.AbstractPage
import dev.galberio.mods.patchoulidatagen.patchouli.util.Util.addIfNotNull

import net.minecraft.core.HolderLookup
import net.minecraft.network.chat.Component
import net.minecraft.resources.ResourceLocation

/**
 * Displays one or two images with optional text.
 *
 * @param images The images to display. Must be one or two images.
 */
class ImagePage(vararg images: ResourceLocation) : AbstractPage("image") {
    /**
     * The images to display.
     */
    val images: List<ResourceLocation> = images.toList()

    /**
     * The title to be displayed above the image(s).
     */
    var title: String? = null

    /**
     * If set, will cause border rendering when images are shown.
     */
    var border: String? = null

    /**
     * The text to be displayed below the image(s).
     */
    var text: String? = null

    /**
     * Here "images" is the constructor's vararg array. Zero images, or three or more, throw at
     * construction, before any JSON is written.
     */
    init {
        if (images.size !in 1..2) throw IllegalArgumentException("An image page must contain one or two images")
    }

    fun title(component: Component) {
        title = component.string
    }

    fun text(component: Component) {
        text = component.string
    }

    /**
     * Images are written as id strings, in the order they were passed.
     */
    override fun writePageJson(json: JsonObject, registries: HolderLookup.Provider) {
        json.add("images", JsonArray().also { imagesArray ->
            images.forEach { imagesArray.add(it.toString()) }
        })

        json.addIfNotNull("title", title)
        json.addIfNotNull("border", border)
        json.addIfNotNull("text", text)
    }
}
