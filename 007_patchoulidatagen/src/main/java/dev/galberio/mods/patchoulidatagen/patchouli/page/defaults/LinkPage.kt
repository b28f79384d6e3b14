package dev.galberio.mods.patchoulidatagen.patchouli.page.defaults

import com.google.gson.JsonObject

import dev.galberio.mods.patchoulidatagen.patchouli.page.AbstractPage
import dev.galberio.mods.patchoulidatagen.patchouli.util.Util.addIfNotNull

import net.minecraft.core.HolderLookup

/**
 * Shows a clickable link.
 */
class LinkPage(
    /**
     * The URL to link to.
     */
    val url: String,

    /**
     * The text to display on the link.
     */
    val linkText: String
) : AbstractPage("link") {
    /**
     * Optional text of the page.
     */
    var text: String? = null

    /**
     * The title of the page.
     */
    var title: String? = null

    /**
     * The url and link_text values are always written as given. Their format and emptiness are not
     * checked. Optional fields are omitted when null.
     */
    override fun writePageJson(json: JsonObject, registries: HolderLookup.Provider) {
        json.addProperty("url", url)
        json.addProperty("link_text", linkText)
        json.addIfNotNull("text", text)
        json.addIfNotNull("title", title)
    }
}
