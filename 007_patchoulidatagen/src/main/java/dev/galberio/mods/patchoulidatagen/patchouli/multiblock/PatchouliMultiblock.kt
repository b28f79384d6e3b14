/*
 * Builds a multiblock definition through DSL calls and turns it into a JSON object with "mapping"
 * and "pattern" keys, plus "symmetrical" and "offset" when they are set. Callers add layers with
 * layer and map characters to block states with the map overloads. The Block, property and tag
 * overloads each build a string and pass it to the string overload, which rejects a character that
 * is already mapped. toJson runs validate first, so JSON is produced only when there is at least
 * one mapping, at least one layer and exactly one '0' across all rows.
 */
package dev.galberio.mods.patchoulidatagen.patchouli.multiblock

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import dev.galberio.mods.patchoulidatagen.patchouli.dsl.PatchouliDsl
import dev.galberio.mods.patchoulidatagen.patchouli.util.Util.addIfNotNull

import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.tags.TagKey
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.properties.Property

@PatchouliDsl
class PatchouliMultiblock : Multiblock {
    /**
     * Layers keep their call order, and that order becomes the order of the pattern array.
     */
    private val layers = mutableListOf<Array<String>>()
    private val mappings = mutableMapOf<Char, String>()

    /**
     * Stays null until offset is called; while null, the "offset" key is omitted.
     */
    private var offset: IntArray? = null

    var symmetrical: Boolean? = null

    fun layer(vararg rows: String) {
        if (rows.isEmpty()) {
            throw IllegalArgumentException("A multiblock layer cannot be empty")
        }

        layers.add(arrayOf(*rows))
    }

    fun offset(x: Int, y: Int, z: Int) {
        offset = intArrayOf(x, y, z)
    }

    fun map(character: Char, block: Block) {
        val blockId = BuiltInRegistries.BLOCK.getKey(block).toString()
        map(character, blockId)
    }

    fun <T : Comparable<T>> map(character: Char, block: Block, property: Property<T>, value: T) {
        val blockId = BuiltInRegistries.BLOCK.getKey(block)
        // A property named facing with value north produces "<block id>[facing=north]".
        map(character, "${blockId}[${property.name}=${property.getName(value)}]")
    }

    fun map(character: Char, blockTag: TagKey<Block>) {
        // The leading '#' marks a tag reference rather than a single block id.
        map(character, "#${blockTag.location}")
    }

    fun map(character: Char, blockState: String) {
        // Remapping throws instead of overwriting, so each character keeps its first state.
        if (character in mappings) {
            throw IllegalArgumentException("Character '$character' is already mapped")
        }

        mappings[character] = blockState
    }

    override fun toJson(): JsonObject {
        validate()

        val multiblock = JsonObject()

        val mapping = JsonObject()
        mappings.forEach { (character, block) -> mapping.addProperty(character.toString(), block) }
        multiblock.add("mapping", mapping)

        val pattern = JsonArray()
        layers.forEach { layer ->
            val layerArray = JsonArray()
            layer.forEach { row -> layerArray.add(row) }
            pattern.add(layerArray)
        }
        multiblock.add("pattern", pattern)

        multiblock.addIfNotNull("symmetrical", symmetrical)

        val currentOffset = offset
        if (currentOffset != null) {
            val offsetArray = JsonArray()
            currentOffset.forEach { coordinate -> offsetArray.add(coordinate) }
            multiblock.add("offset", offsetArray)
        }

        return multiblock
    }

    private fun validate() {
        if (mappings.isEmpty()) {
            throw IllegalArgumentException("At least one multiblock mapping is required")
        }

        if (layers.isEmpty()) {
            throw IllegalArgumentException("At least one multiblock layer is required")
        }

        // Counts '0' characters in every row of every layer; two layers with one '0' each give 2
        // and fail.
        val centerCount = layers.sumOf { layer -> layer.sumOf { row -> row.count { it == '0' } } }
        if (centerCount != 1) {
            throw IllegalArgumentException("A multiblock must contain exactly one '0' center")
        }
    }
}
