/*
 * A book part with a save name that serializes to JSON using registry lookups.
 */
package dev.galberio.mods.patchoulidatagen.patchouli.book_element

import com.google.gson.JsonObject

import net.minecraft.core.HolderLookup

interface PatchouliBookElement {
    val saveName: String
    fun toJson(registries: HolderLookup.Provider): JsonObject
}
