/*
 * Runs the mod's data generation into temporary folders and checks both the exact set of files
 * written and their JSON. A run with both sides writes the assets and the data together, a
 * client-only run writes just the assets, and a server-only run writes just the data.
 */
package dev.galberio.mods.scf

import com.google.gson.JsonParser
import java.nio.file.Files
import java.nio.file.Path
import net.neoforged.fml.loading.StandInModLoader
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class SuperiorCraftingFrameDataTest {

    /**
     * Runs data generation for the mod into the given folder and returns the written files as
     * paths relative to it.
     */
    private fun run(out: Path, client: Boolean, server: Boolean) =
        StandInModLoader.runData(SuperiorCraftingFrame.MOD_ID, out, client, server).map { out.relativize(it).toString() }.toSet()

    private val assets = setOf("lang/en_us", "blockstates/crafting_frame", "models/block/crafting_frame", "models/item/crafting_frame")
        .map { "assets/superior_crafting_frame/$it.json" }.toSet()
    private val data = setOf("loot_table/blocks/crafting_frame", "recipe/crafting_frame", "advancement/recipes/misc/crafting_frame")
        .map { "data/superior_crafting_frame/$it.json" }.toSet()

    @Test
    fun dataRunWritesTheAssetsAndTheData(@TempDir out: Path) {
        // Both sides together must write these files and nothing else.
        assertEquals(assets + data, run(out, client = true, server = true))
        // Compares parsed JSON trees, so spacing and key order in the files do not matter.
        fun assertJson(expected: String, path: String) =
            assertEquals(JsonParser.parseString(expected), JsonParser.parseString(Files.readString(out.resolve(path))))
        fun file(path: String) = "assets/superior_crafting_frame/$path.json"

        assertJson("""{"block.superior_crafting_frame.crafting_frame": "Crafting Frame", "gui.superior_crafting_frame.bake": "Bake Recipe",
            "gui.superior_crafting_frame.ingredient": "Accepts:", "gui.superior_crafting_frame.unbake": "Unbake Recipe"}""", file("lang/en_us"))
        val variants = JsonParser.parseString(Files.readString(out.resolve(file("blockstates/crafting_frame")))).asJsonObject["variants"].asJsonObject
        // Exactly 12 variants; the loop below checks four of them.
        assertEquals(12, variants.size())
        val model = "superior_crafting_frame:block/crafting_frame"
        // A floor frame facing west is turned x 90 and y 90, a ceiling frame facing east x 270 and
        // y 90, a wall frame facing south y 180, and a wall frame facing north has no rotation.
        for ((state, rotation) in mapOf("west,vertical_rotation=down" to """"x": 90, "y": 90""", "east,vertical_rotation=up" to """"x": 270, "y": 90""",
                "south,vertical_rotation=north" to """"y": 180""", "north,vertical_rotation=north" to null))
            assertEquals(JsonParser.parseString("""{"model": "$model"${rotation?.let { ", $it" } ?: ""}}"""), variants["facing=$state"])
        val face = """{"texture": "#frame"}"""
        val texture = "superior_crafting_frame:block/crafting_frame_background"
        // The model is one 12 by 12 by 1 plate at z 0 to 1, with all six faces using the frame
        // texture.
        assertJson("""{"parent": "minecraft:block/block", "textures": {"particle": "$texture", "frame": "$texture"}, "elements": [{"from": [2, 2, 0],
            "to": [14, 14, 1], "faces": {"down": $face, "up": $face, "north": $face, "south": $face, "west": $face, "east": $face}}]}""", file("models/block/crafting_frame"))
        assertJson("""{"parent": "$model"}""", file("models/item/crafting_frame"))

        val id = "superior_crafting_frame:crafting_frame"
        // The block drops itself only if it survives an explosion.
        assertJson("""{"type": "minecraft:block", "random_sequence": "superior_crafting_frame:blocks/crafting_frame", "pools": [{"rolls": 1.0,
            "bonus_rolls": 0.0, "entries": [{"type": "minecraft:item", "name": "$id"}], "conditions": [{"condition": "minecraft:survives_explosion"}]}]}""",
            "data/superior_crafting_frame/loot_table/blocks/crafting_frame.json")
        // The frame is crafted shapeless from an item frame and anything in the crafting-table
        // tag.
        assertJson("""{"type": "minecraft:crafting_shapeless", "category": "misc", "result": {"count": 1, "id": "$id"},
            "ingredients": [{"item": "minecraft:item_frame"}, {"tag": "c:player_workstations/crafting_tables"}]}""", "data/superior_crafting_frame/recipe/crafting_frame.json")
        assertJson("""{"parent": "minecraft:recipes/root", "criteria": {
            "has_frame": {"trigger": "minecraft:inventory_changed", "conditions": {"items": [{"items": "minecraft:item_frame"}]}},
            "has_the_recipe": {"trigger": "minecraft:recipe_unlocked", "conditions": {"recipe": "$id"}}},
            "requirements": [["has_the_recipe", "has_frame"]], "rewards": {"recipes": ["$id"]}}""", "data/superior_crafting_frame/advancement/recipes/misc/crafting_frame.json")

        // A separate folder for each side-only run keeps the earlier files out of the result.
        assertEquals(assets, run(out.resolve("client"), client = true, server = false))
        assertEquals(data, run(out.resolve("server"), client = false, server = true))
    }

}
