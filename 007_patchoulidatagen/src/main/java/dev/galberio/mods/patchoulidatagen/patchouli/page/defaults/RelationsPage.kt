package dev.galberio.mods.patchoulidatagen.patchouli.page.defaults

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import dev.galberio.mods.patchoulidatagen.patchouli.book_element.PatchouliBookEntry
import dev.galberio.mods.patchoulidatagen.patchouli.page.AbstractPage
import dev.galberio.mods.patchoulidatagen.patchouli.util.Util.addIfNotNull

import net.minecraft.core.HolderLookup

/**
 * Lists related entries.
 *
 * @param entries The entries to list, written by id in the order given
 */
class RelationsPage(vararg entries: PatchouliBookEntry) : AbstractPage("relations") {
    val entries: List<PatchouliBookEntry> = entries.toList()

    /**
     * The title of the page.
     */
    var title: String? = null

    /**
     * Optional text below the list.
     */
    var text: String? = null

    override fun writePageJson(json: JsonObject, registries: HolderLookup.Provider) {
        json.add("entries", JsonArray().also { array -> entries.forEach { array.add(it.id.toString()) } })
        json.addIfNotNull("title", title)
        json.addIfNotNull("text", text)
    }
}
