package dev.galberio.mods.patchoulidatagen.patchouli.page.defaults

import com.google.gson.JsonObject

import dev.galberio.mods.patchoulidatagen.patchouli.multiblock.Multiblock
import dev.galberio.mods.patchoulidatagen.patchouli.page.AbstractPage
import dev.galberio.mods.patchoulidatagen.patchouli.util.Util.addIfNotNull

import net.minecraft.core.HolderLookup
import net.minecraft.network.chat.Component
import net.minecraft.resources.ResourceLocation

/**
 * Displays a multiblock structure.
 */
class MultiblockPage(
    /**
     * The name to display above the multiblock.
     */
    val name: String
) : AbstractPage("multiblock") {
    /**
     * The multiblock to display. Cannot be used with [multiblockId].
     */
    var multiblock: Multiblock? = null

    /**
     * The ID of a registered multiblock to display. Cannot be used with [multiblock].
     */
    var multiblockId: ResourceLocation? = null

    /**
     * Allows the user to click on the multiblock to toggle a preview.
     */
    var enableVisualize: Boolean? = null

    /**
     * Text display below the multiblock.
     */
    var text: String? = null

    fun text(component: Component) {
        text = component.string
    }

    /**
     * Exactly one of multiblock or multiblockId must be set. This is checked only at
     * serialization, so assigning both, or neither, fails when toJson runs, not when the values
     * are set.
     */
    override fun writePageJson(json: JsonObject, registries: HolderLookup.Provider) {
        if (multiblock == null && multiblockId == null) {
            throw IllegalArgumentException("A multiblock page requires an inline multiblock or multiblock id")
        }

        if (multiblock != null && multiblockId != null) {
            throw IllegalArgumentException("A multiblock page cannot use both an inline multiblock and multiblock id")
        }

        json.addProperty("name", name)
        // Serializing an inline multiblock runs that multiblock's own toJson. For
        // PatchouliMultiblock, that includes its validation, which can also throw here.
        json.addIfNotNull("multiblock", multiblock?.toJson())
        json.addIfNotNull("multiblock_id", multiblockId)
        json.addIfNotNull("enable_visualize", enableVisualize)
        json.addIfNotNull("text", text)
    }
}
