/*
 * Kotlin example of an index-mode Modonomicon book with one category and two entries that link to
 * each other. buildBook calls the modonomiconBook factory, sets display options, then declares a
 * category whose entries hold pages. Each entry result is kept in a field so that page text can
 * link to the other entry.
 */
package dev.galberio.mods.patchoulidatagen.modonomicon.example_kt

import com.klikli_dev.modonomicon.book.BookDisplayMode
import dev.galberio.mods.patchoulidatagen.modonomicon.book_element.ModonomiconBook
import dev.galberio.mods.patchoulidatagen.modonomicon.book_element.ModonomiconBookEntry
import dev.galberio.mods.patchoulidatagen.modonomicon.dsl.modonomiconBook
import dev.galberio.mods.patchoulidatagen.modonomicon.provider.ModonomiconBookProvider
import dev.galberio.mods.patchoulidatagen.modonomicon.provider.ModonomiconText
import net.minecraft.world.item.Items
import java.util.function.BiConsumer

/**
 * The superclass takes the save name first and the namespace second.
 */
class ExampleIndexBookProviderKt(defaultLanguage: BiConsumer<String, String>) : ModonomiconBookProvider(
    "example_index_book_kt",
    "patchoulidatagen",
    "Kotlin Page-Style Guide",
    "A Kotlin Modonomicon DSL example",
    defaultLanguage
) {
    private lateinit var introduction: ModonomiconBookEntry
    private lateinit var spotlight: ModonomiconBookEntry

    /**
     * Passes the same values as the constructor, but in namespace, save name, name, tooltip order,
     * plus the registry lookup from registries().
     */
    override fun buildBook(): ModonomiconBook {
        return modonomiconBook(
            "patchoulidatagen",
            "example_index_book_kt",
            "Kotlin Page-Style Guide",
            "A Kotlin Modonomicon DSL example",
            registries()
        ) {
            displayMode = BookDisplayMode.INDEX
            description = "An index-style book where entries are presented as pages."

            // The arguments are the category id, title, description and icon. Entries declared
            // inside this block belong to this category.
            category("examples", "Examples", "Basic page-style entries.", Items.WRITABLE_BOOK) {
                introduction = entry("introduction", "Introduction", Items.PAPER) {
                    textPage(
                        "Page-Style Books",
                        "Index mode presents entries in a simple list. Continue to ${ModonomiconText.entryLink(spotlight, "the spotlight example")}."
                    )
                }

                spotlight = entry("spotlight", "Spotlight Page", Items.DIAMOND) {
                    spotlightPage(Items.DIAMOND) {
                        title = "A Shiny Example"
                        text = "Spotlight pages can display an ItemLike, ItemStack, or Ingredient. Return to ${ModonomiconText.entryLink(introduction, "the introduction")}."
                    }
                }
            }
        }
    }
}
