/*
 * Turns a book model returned by a subclass into Patchouli JSON files during a data generator run,
 * and offers string helpers for writing Patchouli text markup. The run method calls buildBook once
 * and writes the book's own JSON under the data tree. It writes each category and entry under the
 * en_us folder of the assets tree, and returns one future covering every write. The companion
 * constants are raw markup tags, and its functions wrap or join text with them, so page text can
 * be assembled before it is stored in an entry.
 */
package dev.galberio.mods.patchoulidatagen.patchouli.provider

import dev.galberio.mods.patchoulidatagen.patchouli.book_element.PatchouliBook
import dev.galberio.mods.patchoulidatagen.patchouli.book_element.PatchouliBookCategory
import dev.galberio.mods.patchoulidatagen.patchouli.book_element.PatchouliBookElement
import dev.galberio.mods.patchoulidatagen.patchouli.book_element.PatchouliBookEntry

import java.nio.file.Path
import java.util.concurrent.CompletableFuture

import net.minecraft.core.HolderLookup
import net.minecraft.data.CachedOutput
import net.minecraft.data.DataGenerator
import net.minecraft.data.DataProvider

/**
 * Subclasses supply the book through buildBook, while bookId names both the output folders and the
 * provider's name.
 */
abstract class PatchouliBookProvider(
    private val generator: DataGenerator,
    private val registries: HolderLookup.Provider,
    private val bookId: String
) : DataProvider {

    abstract fun buildBook(): PatchouliBook

    override fun getName(): String = "Patchouli Book: $bookId"

    /**
     * Every save is started here and gathered rather than awaited one by one; the returned future
     * completes once all of them have, and completes exceptionally if any one fails.
     */
    override fun run(output: CachedOutput): CompletableFuture<*> {
        val book = buildBook()
        val outputFolder = generator.packOutput.outputFolder
        val languageFolder =
            outputFolder.resolve("assets/${book.namespace}/patchouli_books/$bookId/en_us")

        val allFutures = mutableListOf<CompletableFuture<*>>()

        // Local helper that captures output, registries and allFutures, so each element is turned
        // to JSON with the same registry lookup and its write is recorded.
        fun save(element: PatchouliBookElement, path: Path) {
            allFutures.add(
                DataProvider.saveStable(output, element.toJson(registries), path)
            )
        }

        // The book file sits under data/ while categories and entries sit under assets/.../en_us;
        // for namespace "mymod" and bookId "guide" the book goes to
        // data/mymod/patchouli_books/guide/book.json.
        val bookPath = outputFolder.resolve("data/${book.namespace}/patchouli_books/$bookId/book.json")
        save(book, bookPath)

        for (category in book.categories) {
            // Each category file is named by its saveName, e.g. categories/tools.json when
            // saveName is "tools", so two categories sharing a saveName resolve to the same path.
            val categoryPath = languageFolder.resolve("categories/${category.saveName}.json")
            save(category, categoryPath)
        }

        for (entry in book.entries) {
            val entryPath = languageFolder.resolve("entries/${entry.saveName}.json")
            save(entry, entryPath)
        }

        return CompletableFuture.allOf(*allFutures.toTypedArray())
    }

    /**
     * Inside these strings a dollar sign followed by a parenthesis is not a Kotlin template, so
     * the tags stay literal; only forms such as $entry or $text are interpolated.
     */
    companion object {
        @JvmField
        val RESET: String = "$()"

        @JvmField
        val BR: String = "$(br)"

        @JvmField
        val BR2: String = "$(br2)"

        @JvmField
        val LI: String = "$(li)"

        @JvmField
        val LI2: String = "$(li2)"

        @JvmField
        val LI3: String = "$(li3)"

        /**
         * Text following this tag will be obfuscated
         */
        @JvmField
        val OBFUSCATED: String = "$(k)"

        /**
         * Text following this tag will be bold
         */
        @JvmField
        val BOLD: String = "$(l)"

        /**
         * Text following this tag will be strikethrough
         */
        @JvmField
        val STRIKETHROUGH: String = "$(m)"

        /**
         * Text following this tag will be underlined
         */
        @JvmField
        val UNDERLINE: String = "$(n)"

        /**
         * Text following this tag will be italicized
         */
        @JvmField
        val ITALIC: String = "$(o)"

        /**
         * Each wrapper ends with RESET rather than a matching close tag for the style it opened.
         */
        @JvmStatic
        fun colored(color: TextColor, text: String): String {
            return color.code + text + RESET
        }

        @JvmStatic
        fun bold(text: String): String {
            return BOLD + text + RESET
        }

        @JvmStatic
        fun italic(text: String): String {
            return ITALIC + text + RESET
        }

        @JvmStatic
        fun internalLink(entry: String, text: String): String {
            return "$(l:$entry)$text\$(/l)"
        }

        /**
         * Example: internalLink("mymod:tools", "axe", "Axes") gives
         * "$(l:mymod:tools#axe)Axes$(/l)".
         */
        @JvmStatic
        fun internalLink(entry: String, anchor: String, text: String): String {
            return "$(l:$entry#$anchor)$text\$(/l)"
        }

        /**
         * The entry and category overloads use the id's toString, so the link target is the same
         * as passing that string directly.
         */
        @JvmStatic
        fun internalLink(entry: PatchouliBookEntry, text: String): String {
            return internalLink(entry.id.toString(), text)
        }

        @JvmStatic
        fun internalLink(entry: PatchouliBookEntry, anchor: String, text: String): String {
            return internalLink(entry.id.toString(), anchor, text)
        }

        @JvmStatic
        fun internalLink(category: PatchouliBookCategory, text: String): String {
            return internalLink(category.id.toString(), text)
        }

        /**
         * Displays the bound keycode of the specified keybinding
         * @param keybind The keybinding to display, like "key.jump" or "key.inventory".
         */
        @JvmStatic
        fun keybind(keybind: String): String {
            return "$(k:$keybind)"
        }

        @JvmStatic
        fun tooltip(tooltip: String, text: String): String {
            return "$(t:$tooltip)$text$(/t)"
        }

        /**
         * A slash is prepended, so pass the command without one: command("time set day", "Day")
         * gives "$(c:/time set day)Day$(/c)".
         */
        @JvmStatic
        fun command(command: String, text: String): String {
            return "$(c:/$command)$text$(/c)"
        }

        /**
         * Separators go only between items: lines("a", "b") gives "a" + BR + "b", and a single
         * item comes back unchanged.
         */
        @JvmStatic
        fun lines(vararg lines: String): String {
            return lines.joinToString(separator = BR)
        }

        @JvmStatic
        fun doubleSpacedLines(vararg lines: String): String {
            return lines.joinToString(separator = BR2)
        }

        /**
         * Unlike lines, LI is also the prefix, so every item, the first included, gets a marker:
         * list("a", "b") gives LI + "a" + LI + "b", and with no items the result is LI alone.
         */
        @JvmStatic
        fun list(vararg items: String): String {
            return items.joinToString(prefix = LI, separator = LI)
        }
    }

}
