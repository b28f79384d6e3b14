/*
 * Tests Patchouli book generation. A full data run through StandInModLoader must write the example
 * book in a fixed file order with exact JSON, while a server-side run must write nothing. Other
 * tests build books, pages and multiblocks directly and check which mistakes throw while building
 * and which only throw from toJson. The last test checks the formatting-code helpers called on
 * PatchouliBookProvider itself.
 */
package dev.galberio.mods.patchoulidatagen.patchouli

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dev.galberio.mods.patchoulidatagen.PatchouliDataGen
import dev.galberio.mods.patchoulidatagen.patchouli.book_element.PatchouliBook
import dev.galberio.mods.patchoulidatagen.patchouli.multiblock.PatchouliMultiblock
import dev.galberio.mods.patchoulidatagen.patchouli.page.defaults.ImagePage
import dev.galberio.mods.patchoulidatagen.patchouli.page.defaults.MultiblockPage
import dev.galberio.mods.patchoulidatagen.patchouli.page.defaults.SpotlightPage
import dev.galberio.mods.patchoulidatagen.patchouli.provider.PatchouliBookProvider
import dev.galberio.mods.patchoulidatagen.patchouli.provider.TextColor
import java.nio.file.Files
import java.nio.file.Path
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Items
import net.minecraft.world.level.block.Blocks
import net.neoforged.fml.loading.StandInModLoader
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.io.TempDir

class PatchouliBookTest {
    /**
     * Registry lookup passed to the toJson of books and pages.
     */
    private val registries = StandInModLoader.registries()

    @Test
    fun `a client data run writes the example book, a server run none of it`(@TempDir out: Path) {
        // The returned paths must start in the exact order asserted below, so the write order is
        // part of what is tested.
        val written = StandInModLoader.runData(PatchouliDataGen.MOD_ID, out, true, false)
        val book = "data/patchoulidatagen/patchouli_books/example_book_java/book.json"
        // The book definition goes under data/, while categories and entries go under assets/ in
        // en_us, which matches use_resource_pack being true in book.json.
        val lang = "assets/patchoulidatagen/patchouli_books/example_book_java/en_us/"
        fun json(path: String): JsonObject = JsonParser.parseString(Files.readString(out.resolve(path))).asJsonObject
        fun pages(entry: String) = json("${lang}entries/$entry.json")["pages"].asJsonArray.map { it.toString() }

        // The order is book.json, both categories, the inner_category entry, and then the two
        // entries of category_one.
        assertEquals(
            listOf(book) + listOf("categories/category_one", "categories/inner_category", "entries/inner_category/artificial_end_portal",
                "entries/category_one/multiple_items_test", "entries/category_one/entry_one_java").map { "$lang$it.json" },
            written.take(6).map { out.relativize(it).toString() })
        // Compared as raw text: two-space indent, alphabetical keys and no trailing newline after
        // the closing brace.
        assertEquals("""
            {
              "creative_tab": "minecraft:tools_and_utilities",
              "landing_text": "This book was generated using the Patchouli DataGen library in Java.",
              "name": "Generated via Java!",
              "use_resource_pack": true
            }""".trimIndent(), Files.readString(out.resolve(book)))
        // Parent comes first, ahead of the alphabetical keys that follow. The parent is a
        // namespaced id and the icon is a plain item id.
        assertEquals("""{"parent":"patchoulidatagen:category_one","description":"This is a sub-category inside Category One.","icon":"minecraft:cobblestone","name":"Inner Category"}""",
            json("${lang}categories/inner_category.json").toString())

        // single() requires exactly one page, and that page carries its multiblock inline.
        val multiblock = JsonParser.parseString(pages("inner_category/artificial_end_portal").single()).asJsonObject["multiblock"].asJsonObject
        // Letters map either to tags, written with #, or to block states in square brackets.
        assertEquals("""{"B":"#c:obsidians","E":"#c:end_stones","R":"minecraft:end_rod[facing=down]"}""", multiblock["mapping"].toString())
        // Six layers, each five rows long; the first row of layer 4 is all obsidian tag B.
        assertEquals(listOf(5, 5, 5, 5, 5, 5), multiblock["pattern"].asJsonArray.map { it.asJsonArray.size() })
        assertEquals("BBBBB", multiblock["pattern"].asJsonArray[4].asJsonArray[0].asString)
        assertEquals(true, multiblock["symmetrical"].asBoolean)

        // Several spotlight items become one comma-separated string: tag: marks a tag, #5 a count,
        // and components sit in brackets with quoted values.
        assertEquals(listOf(
            """{"type":"patchouli:spotlight","item":"tag:minecraft:coal_ores,minecraft:diamond_shovel,minecraft:apple#5,minecraft:golden_hoe[minecraft:item_name=\"Custom Named Golden Hoe\"]","text":"Test"}""",
            """{"type":"patchouli:spotlight","item":"minecraft:goat_horn[minecraft:instrument=\"minecraft:call_goat_horn\"]","text":"Instrument"}"""
        ), pages("category_one/multiple_items_test"))
        // Formatting stays as Patchouli codes inside the text: $(br) breaks, $(2) and $(6)
        // colours, $() reset and $(li) items. The crafting page's text stays the translation key
        // item.minecraft.stick.
        assertEquals(listOf(
            """{"type":"patchouli:text","text":"This is a line of text.$(br)Here's another line of text.$(br)$(2)DARK GREEN$() text!","title":"Welcome to Java DataGen"}""",
            """{"type":"patchouli:text","text":"$(li)$(c)list$(li)next line but still red because of no reset$(br)Not in the list any more but STILL RED!$(br)$()Now it's good :)$(br)$(6)This is gold text using the Color enum!$()"}""",
            """{"type":"patchouli:crafting","anchor":"anchor","recipe":"minecraft:stick","text":"item.minecraft.stick"}"""
        ), pages("category_one/entry_one_java"))

        // The flags false then true give a server run, and it writes no files at all.
        assertEquals(listOf<Path>(), StandInModLoader.runData(PatchouliDataGen.MOD_ID, out.resolve("server"), false, true))
    }

    @Test
    fun `books refuse duplicates, foreign categories, late additions and entries without pages`() {
        // Mistakes made while building throw IllegalArgumentException. After toJson, adding a
        // category or an entry throws IllegalStateException, even though that toJson itself failed
        // on the page-less entry.
        val book = PatchouliBook("t", "Book", "Landing")
        val category = book.category("c", "C", "Desc", Items.DIRT)
        assertThrows<IllegalArgumentException> { book.category("c", "Again", "Desc", Items.DIRT) }
        book.entry("e", category, "E", Items.APPLE) { textPage("x") }
        assertThrows<IllegalArgumentException> { book.entry("e", category, "Again", Items.APPLE) { textPage("x") } }
        // The category belongs to this book, so a different book must refuse an entry placed in
        // it.
        assertThrows<IllegalArgumentException> { PatchouliBook("t", "Other", "L").entry("e", category, "E", Items.APPLE) { textPage("x") } }
        // An entry without pages is accepted when added; only toJson refuses it.
        book.entry("empty", category, "Empty", Items.APPLE) {}
        assertThrows<IllegalArgumentException> { book.toJson(registries) }
        assertThrows<IllegalStateException> { book.category("d", "D", "Desc", Items.DIRT) }
        assertThrows<IllegalStateException> { book.entry("f", category, "F", Items.APPLE) { textPage("x") } }
    }

    @Test
    fun `pages and multiblocks refuse what they cannot write`() {
        // A spotlight page takes item or items but not both, in either order, and toJson needs one
        // of them.
        assertThrows<IllegalArgumentException> { SpotlightPage().apply { item(Items.APPLE) }.items("minecraft:apple") }
        assertThrows<IllegalArgumentException> { SpotlightPage().apply { items("minecraft:apple") }.item(Items.APPLE) }
        assertThrows<IllegalArgumentException> { SpotlightPage().toJson(registries) }

        fun multiblockOf(vararg layers: String) = PatchouliMultiblock().apply { layers.forEach { layer(it) } }
        // A lone "0" layer with nothing mapped is refused. With A mapped, no layers, a layer of
        // only A, and two "0" layers are each refused.
        assertThrows<IllegalArgumentException> { multiblockOf("0").toJson() }
        for (layers in listOf(arrayOf<String>(), arrayOf("A"), arrayOf("0", "0")))
            assertThrows<IllegalArgumentException> { multiblockOf(*layers).apply { map('A', Blocks.END_ROD) }.toJson() }
        // Mapping the same letter twice throws at once, without waiting for toJson.
        assertThrows<IllegalArgumentException> { multiblockOf("0").apply { map('A', Blocks.END_ROD); map('A', "minecraft:air") } }

        val image = ResourceLocation.withDefaultNamespace("image")
        // Neither the constructor with no image nor the one with three copies of the same image is
        // accepted.
        assertThrows<IllegalArgumentException> { ImagePage() }
        assertThrows<IllegalArgumentException> { ImagePage(image, image, image) }

        // A multiblock page needs either an inline multiblock or a multiblock id, and is refused
        // with both.
        assertThrows<IllegalArgumentException> { MultiblockPage("M").toJson(registries) }
        assertThrows<IllegalArgumentException> {
            MultiblockPage("M").apply { multiblock = multiblockOf("0").apply { map('A', Blocks.END_ROD) }; multiblockId = image }.toJson(registries)
        }
    }

    @Test
    fun `text helpers write Patchouli's formatting codes`() {
        val book = PatchouliBook("t", "Book", "Landing")
        val entry = book.entry("e", book.category("c", "C", "Desc", Items.DIRT), "E", Items.APPLE) { textPage("x") }
        with(PatchouliBookProvider) {
            assertEquals("$(6)x$()", colored(TextColor.GOLD, "x"))
            assertEquals("$(l)x$()", bold("x"))
            assertEquals("$(o)x$()", italic("x"))
            // The link target is the book's first argument t, then category/entry. Unlike
            // ModonomiconText.entryLink, the anchor comes before the text in the argument list.
            assertEquals("$(l:t:c/e)x$(/l)", internalLink(entry, "x"))
            assertEquals("$(l:t:c/e#a)x$(/l)", internalLink(entry, "a", "x"))
            assertEquals("$(k:key.jump)", keybind("key.jump"))
            assertEquals("$(t:tip)x$(/t)", tooltip("tip", "x"))
            assertEquals("$(c:/help)x$(/c)", command("help", "x"))
            assertEquals("a$(br)b", lines("a", "b"))
            // lines joins with $(br) only between items, while list puts $(li) before every item.
            assertEquals("$(li)a$(li)b", list("a", "b"))
        }
    }
}
