/*
 * Kotlin example of a node-mode book, where entries sit on a research map and one entry depends on
 * another. buildBook sets NODE display and lays out a small character grid. It then places two
 * entries on that grid by their letters and makes the first entry the parent of the second.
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

class ExampleNodeBookProviderKt(defaultLanguage: BiConsumer<String, String>) : ModonomiconBookProvider(
    "example_node_book_kt",
    "patchoulidatagen",
    "Kotlin Thaumonomicon-Style Guide",
    "A node-based Kotlin example",
    defaultLanguage
) {
    private lateinit var rootEntry: ModonomiconBookEntry
    private lateinit var branchEntry: ModonomiconBookEntry

    override fun buildBook(): ModonomiconBook {
        return modonomiconBook(
            "patchoulidatagen",
            "example_node_book_kt",
            "Kotlin Thaumonomicon-Style Guide",
            "A node-based Kotlin example",
            registries()
        ) {
            displayMode = BookDisplayMode.NODE

            category("research", "Research", icon = Items.ENDER_EYE) {
                // Three rows of three characters: 'r' is at row 0, column 1 and 'b' is at row 2,
                // column 1, and blanks are empty cells.
                entryMap(
                    " r ",
                    "   ",
                    " b "
                )

                rootEntry = entry("root", "First Discovery", Items.ENDER_PEARL, 'r') {
                    textPage("First Discovery", "Node mode arranges entries on a research map.")
                }

                branchEntry = entry("branch", "Further Research", Items.ENDER_EYE, 'b') {
                    // rootEntry was assigned by the statement above, so this lateinit read already
                    // has a value when this block runs.
                    parent = rootEntry
                    textPage(
                        "Further Research",
                        "This node depends on ${ModonomiconText.entryLink(rootEntry, "First Discovery")}."
                    )
                }
            }
        }
    }
}
