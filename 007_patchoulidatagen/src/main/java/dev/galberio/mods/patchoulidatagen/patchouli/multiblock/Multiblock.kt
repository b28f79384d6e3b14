package dev.galberio.mods.patchoulidatagen.patchouli.multiblock

import com.google.gson.JsonObject

/**
 * Represents a Patchouli multiblock.
 */
interface Multiblock {
    /**
     * @return A [JsonObject] representing this multiblock
     */
    fun toJson(): JsonObject
}
