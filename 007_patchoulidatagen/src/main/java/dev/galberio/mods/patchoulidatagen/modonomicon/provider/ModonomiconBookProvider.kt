/*
 * Feeds a ModonomiconBook definition, built by the subclass in buildBook, into Modonomicon's
 * SingleBookSubProvider. Name and tooltip come from the constructor, while description, macros,
 * categories and extra book settings are read from that definition. The definition is built on
 * first access and cached, so every final hook override reads the same object. generateCategories
 * validates it before handing each category to a ModonomiconCategoryProvider, and additionalSetup
 * copies only non-null settings before running customize.
 */
package dev.galberio.mods.patchoulidatagen.modonomicon.provider

import com.klikli_dev.modonomicon.api.datagen.SingleBookSubProvider
import com.klikli_dev.modonomicon.api.datagen.book.BookModel
import dev.galberio.mods.patchoulidatagen.modonomicon.book_element.ModonomiconBook
import java.util.function.BiConsumer

abstract class ModonomiconBookProvider(
    bookId: String,
    namespace: String,
    private val name: String,
    private val tooltip: String,
    defaultLanguage: BiConsumer<String, String>
) : SingleBookSubProvider(bookId, namespace, defaultLanguage) {

    /**
     * Null until the book property is first read; after that this class does not call buildBook
     * again.
     */
    private var builtBook: ModonomiconBook? = null

    abstract fun buildBook(): ModonomiconBook

    protected final override fun bookName(): String = name

    protected final override fun bookTooltip(): String = tooltip

    protected final override fun bookDescription(): String = book.description

    protected final override fun registerDefaultMacros() {
        val book = book
        book.macros.forEach { (key, value) ->
            registerDefaultMacro(key, value)
        }
    }

    protected final override fun generateCategories() {
        val book = book
        // Validation runs before any category provider is created, so a failed require throws
        // IllegalArgumentException before any category is added.
        validate(book)

        for (category in book.categories) {
            add(ModonomiconCategoryProvider(this, category).generate())
        }
    }

    protected final override fun additionalSetup(book: BookModel): BookModel {
        // Named definition because the parameter book is the Modonomicon model being set up, which
        // shadows the cached property.
        val definition = this.book

        // A null setting leaves the model as it is.
        definition.creativeTab?.let { book.withCreativeTab(it) }
        definition.displayMode?.let { book.withDisplayMode(it) }
        definition.pageDisplayMode?.let { book.withPageDisplayMode(it) }
        definition.bookOverviewTexture?.let { book.withBookOverviewTexture(it) }
        definition.bookContentTexture?.let { book.withBookContentTexture(it) }
        definition.craftingTexture?.let { book.withCraftingTexture(it) }
        definition.frameTexture?.let { book.withFrameTexture(it) }
        definition.font?.let { book.withFont(it) }
        definition.model?.let { book.withModel(it) }
        definition.turnPageSound?.let { book.withTurnPageSound(it) }
        definition.customBookItem?.let { book.withCustomBookItem(it) }
        definition.singlePageTexture?.let { book.withSinglePageTexture(it) }
        definition.defaultTitleColor?.let { book.withDefaultTitleColor(it) }
        definition.defaultTextColor?.let { book.withDefaultTextColor(it) }
        definition.categoryButtonIconScale?.let { book.withCategoryButtonIconScale(it) }
        definition.bookTextOffsetX?.let { book.withBookTextOffsetX(it) }
        definition.bookTextOffsetY?.let { book.withBookTextOffsetY(it) }
        definition.bookTextOffsetWidth?.let { book.withBookTextOffsetWidth(it) }
        definition.bookTextOffsetHeight?.let { book.withBookTextOffsetHeight(it) }
        definition.generateBookItem?.let { book.withGenerateBookItem(it) }
        definition.autoAddReadConditions?.let { book.withAutoAddReadConditions(it) }
        definition.allowOpenBooksWithInvalidLinks?.let { book.withAllowOpenBooksWithInvalidLinks(it) }
        // Runs after every copied setting, so it can override any of them.
        definition.customize?.invoke(book)

        return book
    }

    // Built on first access and reused afterwards
    private val book: ModonomiconBook
        get() = builtBook ?: buildBook().also { builtBook = it }

    private fun validate(book: ModonomiconBook) {
        require(book.namespace == modId()) { "Book namespace '${book.namespace}' does not match provider namespace '${modId()}'" }
        require(book.saveName == bookId()) { "Book ID '${book.saveName}' does not match provider book ID '${bookId()}'" }

        for (category in book.categories) {
            val entryMap = category.entryMap.toList()
            if (entryMap.isNotEmpty()) {
                // Every row must have the same length: rows "a_b" and "ab" give lengths 3 and 2
                // and fail; an empty map skips this check.
                val rowLengths = entryMap.map { it.length }.distinct()
                require(rowLengths.size == 1) { "Category '${category.saveName}' entry map rows must have equal widths" }
            }
            // Rows are joined without whitespace, so rows "a b" and "c a" give "abca" and key 'a'
            // counts twice.
            val mapKeys = entryMap.joinToString("").filter { !it.isWhitespace() }

            for (entry in category.entries) {
                // Called before x, y and mapKey are read here and before any category provider
                // reads the entry.
                entry.applyDefinition()
                // Both coordinates must be set or both null.
                require((entry.x == null) == (entry.y == null)) { "Entry '${entry.id}' must set both x and y" }

                val mapKey = entry.mapKey
                if (mapKey != null) {
                    val occurrences = mapKeys.count { it == mapKey }
                    // A key missing from the map fails as well as a repeated one.
                    require(occurrences == 1) { "Entry '${entry.id}' map key '$mapKey' must occur exactly once in its category entry map" }
                }
            }
        }
    }
}
