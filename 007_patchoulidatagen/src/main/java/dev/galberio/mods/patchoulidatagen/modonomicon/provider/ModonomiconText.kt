/*
 * Builds Modonomicon markdown strings: links to categories and entries by their saveName, color
 * spans, and paragraph joins.
 */
package dev.galberio.mods.patchoulidatagen.modonomicon.provider

import dev.galberio.mods.patchoulidatagen.modonomicon.book_element.ModonomiconBookCategory
import dev.galberio.mods.patchoulidatagen.modonomicon.book_element.ModonomiconBookEntry

import net.minecraft.ChatFormatting

/**
 * Helpers for links, colors, and common paragraph breaks in Modonomicon text.
 */
object ModonomiconText {
    @JvmStatic
    fun categoryLink(category: ModonomiconBookCategory, text: String): String = "[$text](category://${category.saveName})"

    @JvmStatic
    @JvmOverloads
    fun entryLink(entry: ModonomiconBookEntry, text: String, anchor: String? = null): String {
        // A null anchor gives an empty suffix. With anchor "intro", the link ends in
        // "/<entry>#intro".
        val anchorSuffix = anchor?.let { "#$it" }.orEmpty()
        return "[$text](entry://${entry.category.saveName}/${entry.saveName}$anchorSuffix)"
    }

    /**
     * Formats with no color value, such as BOLD, fail with an IllegalStateException.
     */
    @JvmStatic
    fun colored(color: ChatFormatting, text: String): String =
        color.color?.let { colored(it, text) }
            ?: error("Formatting $color is not a color")

    @JvmStatic
    fun colored(color: Int, text: String): String =
        "[#](${String.format("%06X", color and 0xFFFFFF)})$text[#]()"

    @JvmStatic
    fun paragraphs(vararg paragraphs: String): String =
        paragraphs.joinToString(" \\\n  \\\n")
}
