/*
 * Tests Modonomicon book generation in two ways. A full data run through StandInModLoader writes
 * the example books, whose files and language texts are read back from a temporary folder. The
 * other tests build small books, either through a throwaway provider subclass or directly, and
 * check what each rule refuses and what the text helpers write. Texts the provider hands out are
 * collected in the shared lang map, and each test instance gets a fresh one.
 */
package dev.galberio.mods.patchoulidatagen.modonomicon

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.klikli_dev.modonomicon.api.datagen.book.BookModel
import dev.galberio.mods.patchoulidatagen.PatchouliDataGen
import dev.galberio.mods.patchoulidatagen.modonomicon.book_element.ModonomiconBook
import dev.galberio.mods.patchoulidatagen.modonomicon.book_element.ModonomiconBookEntry
import dev.galberio.mods.patchoulidatagen.modonomicon.dsl.modonomiconBook
import dev.galberio.mods.patchoulidatagen.modonomicon.provider.ModonomiconBookProvider
import dev.galberio.mods.patchoulidatagen.modonomicon.provider.ModonomiconText
import java.nio.file.Files
import java.nio.file.Path
import net.minecraft.ChatFormatting
import net.minecraft.world.item.Items
import net.neoforged.fml.loading.StandInModLoader
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.io.TempDir

class ModonomiconBookTest {
    /**
     * Registry lookup given both to the provider's generate and to books built directly.
     */
    private val registries = StandInModLoader.registries()
    /**
     * Receives every text the provider passes to its language callback, keyed by translation key,
     * so a test can read back what a page's text became.
     */
    private val lang = mutableMapOf<String, String>()

    /**
     * The provider is always made for namespace t and book b, while buildBook uses the given
     * namespace and id; the defaults match, and the tests that pass other values expect generation
     * to refuse the mismatch.
     */
    private fun generate(namespace: String = "t", id: String = "b", configure: ModonomiconBook.() -> Unit): BookModel =
        object : ModonomiconBookProvider("b", "t", "Name", "Tip", { key, text -> lang[key] = text }) {
            override fun buildBook() = modonomiconBook(namespace, id, "Name", "Tip", registries(), configure)
        }.generate(registries)

    @Test
    fun `a client data run writes the four example books and their texts`(@TempDir out: Path) {
        // In PatchouliBookTest the same flags, true then false, give the run that writes books.
        StandInModLoader.runData(PatchouliDataGen.MOD_ID, out, true, false)
        fun json(path: String): JsonObject = JsonParser.parseString(Files.readString(out.resolve(path))).asJsonObject
        fun book(id: String, file: String) = json("data/patchoulidatagen/modonomicon/books/$id/$file.json")

        // Each display style, index and node, is covered by one book from the _kt pair and one
        // from the _java pair.
        assertEquals(listOf("index", "node", "index", "node"),
            listOf("example_index_book_kt", "example_node_book_kt", "example_index_book_java", "example_node_book_java").map { book(it, "book")["display_mode"].asString })
        // Names and descriptions are stored as translation keys of the form
        // book.<namespace>.<book>.<category>.<field>, with the real text going to the language
        // file. Comparing whole strings also pins key order, which is alphabetical here.
        assertEquals("""{"description":"book.patchoulidatagen.example_index_book_kt.examples.description","icon":{"item":"minecraft:writable_book"},"name":"book.patchoulidatagen.example_index_book_kt.examples.name"}""",
            book("example_index_book_kt", "categories/examples").toString())
        val prefix = "book.patchoulidatagen.example_index_book_kt.examples.spotlight"
        // Page keys add page_<index> to the entry's key, so the first page's text is under
        // spotlight.page_0.text. Inside a page, type comes first and the other keys follow
        // alphabetically.
        assertEquals("""{"background_u_index":0,"background_v_index":0,"category":"patchoulidatagen:examples","description":"$prefix.description","icon":{"item":"minecraft:diamond"},"name":"$prefix.name",""" +
            """"pages":[{"type":"modonomicon:spotlight","item":{"item":"minecraft:diamond"},"text":"$prefix.page_0.text","title":"$prefix.page_0.title"}]}""",
            book("example_index_book_kt", "entries/examples/spotlight").toString())
        // In both node books, root sits at x 1, y 0 and branch at x 1, y 2. Branch names root as
        // its only parent, by namespaced category/entry id.
        for (id in listOf("example_node_book_kt", "example_node_book_java")) {
            val root = book(id, "entries/research/root")
            val branch = book(id, "entries/research/branch")
            assertEquals(listOf(1, 0, 1, 2), listOf(root["x"], root["y"], branch["x"], branch["y"]).map { it.asInt })
            assertEquals("""[{"entry":"patchoulidatagen:research/root"}]""", branch["parents"].toString())
        }

        val texts = json("assets/patchoulidatagen/lang/en_us.json")
        // The exact count makes any text added to or dropped from the example books fail here.
        assertEquals(52, texts.size())
        assertEquals("Kotlin Page-Style Guide", texts["book.patchoulidatagen.example_index_book_kt.name"].asString)
        assertEquals("An index-style book authored from Java.", texts["book.patchoulidatagen.example_index_book_java.description"].asString)
        assertEquals("Spotlight pages can display an ItemLike, ItemStack, or Ingredient. Return to [the introduction](entry://examples/introduction).",
            texts["$prefix.page_0.text"].asString)
        assertEquals("This node depends on [First Discovery](entry://research/root).",
            texts["book.patchoulidatagen.example_node_book_java.research.branch.page_0.text"].asString)
    }

    @Test
    fun `generation writes anchors and macros and checks the book against its provider`() {
        // The $MOD macro is replaced before the text reaches the language map, so page_0.text of
        // entry e holds by Mod.
        val book = generate {
            macro("\$MOD", "Mod")
            category("c", "C", icon = Items.DIRT) { entry("e", "E", Items.APPLE) { textPage("T", "by \$MOD") { anchor = "top" } } }
        }
        // The anchor goes into the page JSON, not into the language file.
        assertEquals("top", book.categories[0].entries[0].toJson()["pages"].asJsonArray[0].asJsonObject["anchor"].asString)
        assertEquals("by Mod", lang["book.t.b.c.e.page_0.text"])

        // A book whose namespace or id differs from the provider's must be refused.
        assertThrows<IllegalArgumentException> { generate(namespace = "x") {} }
        assertThrows<IllegalArgumentException> { generate(id = "x") {} }
    }

    @Test
    fun `generation refuses bad entry maps, positions, parents, anchors and empty entries`() {
        fun failing(configure: ModonomiconBook.() -> Unit) = assertThrows<IllegalArgumentException> { generate(configure = configure) }
        // Puts a single entry e into a category that has an optional entry map, with an optional
        // map key; every call must throw IllegalArgumentException.
        fun failingEntry(map: Array<String> = emptyArray(), key: Char? = null, configure: ModonomiconBookEntry.() -> Unit) = failing {
            category("c", "C", icon = Items.DIRT) { entryMap(*map); entry("e", "E", Items.APPLE, key, configure) }
        }
        // The refused maps here are rows of unequal width ("ab" and "c"), a key b that is absent
        // from the map, and a key a that appears twice in "aa".
        failingEntry(arrayOf("ab", "c")) { textPage() }
        failingEntry(arrayOf("a"), 'b') { textPage() }
        failingEntry(arrayOf("aa"), 'a') { textPage() }
        // Also refused: an x set by hand on an entry without a map key, two pages with the same
        // anchor, and an entry with no pages.
        failingEntry { x = 1; textPage() }
        failingEntry { textPage { anchor = "a" }; textPage { anchor = "a" } }
        failingEntry {}
        failing {
            category("c", "C", icon = Items.DIRT) {
                // The first entry takes as its parent one declared after it in the same category,
                // which must be refused.
                lateinit var later: ModonomiconBookEntry
                entry("first", "First", Items.APPLE) { parent = later; textPage() }
                later = entry("later", "Later", Items.APPLE) { textPage() }
            }
        }
    }

    @Test
    fun `books and categories refuse duplicates, blank macros and parents from other books`() {
        // Built directly, without a provider, so each refusal below fires while the book is being
        // built.
        val book = ModonomiconBook("t", "b", "Name", "Tip", registries)
        assertThrows<IllegalArgumentException> { book.macro(" ", "x") }
        book.macro("m", "1")
        assertThrows<IllegalArgumentException> { book.macro("m", "2") }
        val category = book.category("c", "C", icon = Items.DIRT)
        assertThrows<IllegalArgumentException> { book.category("c", "C", icon = Items.DIRT) }
        // The map key a is taken even with no entry map set; a second entry reusing it is refused,
        // and so is a second entry with id e.
        category.entry("e", "E", Items.APPLE, 'a') {}
        assertThrows<IllegalArgumentException> { category.entry("e", "E", Items.APPLE) {} }
        assertThrows<IllegalArgumentException> { category.entry("f", "F", Items.APPLE, 'a') {} }
        // This entry comes from book o, with the same namespace and the same category and entry
        // ids, yet it still counts as foreign when set as a parent.
        val foreign = ModonomiconBook("t", "o", "Name", "Tip", registries).category("c", "C", icon = Items.DIRT).entry("e", "E", Items.APPLE) {}
        assertThrows<IllegalArgumentException> { category.entries[0].parent = foreign }
    }

    @Test
    fun `text helpers write Modonomicon's link and colour markup`() {
        val category = ModonomiconBook("t", "b", "Name", "Tip", registries).category("c", "C", icon = Items.DIRT)
        val entry = category.entry("e", "E", Items.APPLE) {}
        assertEquals("[x](category://c)", ModonomiconText.categoryLink(category, "x"))
        assertEquals("[x](entry://c/e)", ModonomiconText.entryLink(entry, "x"))
        assertEquals("[x](entry://c/e#a)", ModonomiconText.entryLink(entry, "x", "a"))
        // Colours are written as six hex digits: RED gives FF5555, and 0xFF55FF55 loses its top
        // byte to give 55FF55. BOLD has no colour and throws IllegalStateException.
        assertEquals("[#](FF5555)x[#]()", ModonomiconText.colored(ChatFormatting.RED, "x"))
        assertEquals("[#](55FF55)x[#]()", ModonomiconText.colored(0xFF55FF55.toInt(), "x"))
        assertThrows<IllegalStateException> { ModonomiconText.colored(ChatFormatting.BOLD, "x") }
        // Items are joined with a space and a backslash, a newline, two spaces and a backslash,
        // then another newline, which leaves a blank paragraph between a and b.
        assertEquals("a \\\n  \\\nb", ModonomiconText.paragraphs("a", "b"))
    }
}
