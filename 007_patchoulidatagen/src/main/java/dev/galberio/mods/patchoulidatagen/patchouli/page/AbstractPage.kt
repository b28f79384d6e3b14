package dev.galberio.mods.patchoulidatagen.patchouli.page

import com.google.gson.JsonObject

import dev.galberio.mods.patchoulidatagen.patchouli.dsl.PatchouliDsl
import dev.galberio.mods.patchoulidatagen.patchouli.util.Util.addIfNotNull

import net.minecraft.core.HolderLookup
import net.minecraft.resources.ResourceLocation

/**
 * The common base class for all Patchouli pages.
 *
 * @param type The type of the page, used to identify the page type in the Patchouli book
 */
@PatchouliDsl
abstract class AbstractPage(private val type: String) {
    /**
     * The advancement required to unlock this page.
     */
    var advancement: ResourceLocation? = null

    /**
     * The flag that is required to see this page.
     */
    var flag: String? = null

    /**
     * An anchor that the page can link to.
     */
    var anchor: String? = null

    /**
     * The default id is "patchouli:<type>", so "crafting" gives "patchouli:crafting". Subclasses
     * can override it to use another namespace.
     */
    open fun getTypeId(): ResourceLocation = ResourceLocation.fromNamespaceAndPath("patchouli", type)

    /**
     * The shared fields are written before the subclass fields. A subclass that writes the same
     * key replaces the shared value.
     */
    fun toJson(registries: HolderLookup.Provider): JsonObject = JsonObject()
        .apply {
            addProperty("type", getTypeId().toString())

            addIfNotNull("advancement", advancement)
            addIfNotNull("flag", flag)
            addIfNotNull("anchor", anchor)

            writePageJson(this, registries)
        }

    /**
     * Writes additional page-specific fields to the page's JSON output.
     */
    protected abstract fun writePageJson(json: JsonObject, registries: HolderLookup.Provider)
}
