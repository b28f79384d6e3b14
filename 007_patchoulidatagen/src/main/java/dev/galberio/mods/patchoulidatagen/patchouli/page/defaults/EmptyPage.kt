package dev.galberio.mods.patchoulidatagen.patchouli.page.defaults

import com.google.gson.JsonObject

import dev.galberio.mods.patchoulidatagen.patchouli.page.AbstractPage

import net.minecraft.core.HolderLookup

/**
 * Used to have empty pages. Useful if you want to have odd-numbered pages.
 */
class EmptyPage(drawFiller: Boolean = false) : AbstractPage("empty") {
    /**
     * Tells the renderer to draw the filler texture if this page ever gets drawn.
     */
    var drawFiller: Boolean = drawFiller

    /**
     * The key is written only when the value is true. A false value is left out of the JSON.
     */
    override fun writePageJson(json: JsonObject, registries: HolderLookup.Provider) {
        if (drawFiller) {
            json.addProperty("draw_filler", true)
        }
    }
}
