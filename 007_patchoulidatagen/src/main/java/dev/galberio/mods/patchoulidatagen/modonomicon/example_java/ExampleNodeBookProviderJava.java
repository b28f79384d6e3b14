/*
 * Builds a node-mode Modonomicon book whose single category lays out two entries on a grid and
 * marks the second as depending on the first. The category's entryMap grid holds one character per
 * entry position, and each entry call passes the character that places it. The branch entry then
 * calls setParent with the root entry and also links to it in its page text. The root entry must
 * be built before the branch so its reference is available to both of those calls.
 */
package dev.galberio.mods.patchoulidatagen.modonomicon.example_java;

import com.klikli_dev.modonomicon.book.BookDisplayMode;

import dev.galberio.mods.patchoulidatagen.modonomicon.book_element.ModonomiconBook;
import dev.galberio.mods.patchoulidatagen.modonomicon.book_element.ModonomiconBookEntry;
import dev.galberio.mods.patchoulidatagen.modonomicon.provider.ModonomiconBookProvider;
import dev.galberio.mods.patchoulidatagen.modonomicon.provider.ModonomiconText;

import java.util.function.BiConsumer;

import net.minecraft.world.item.Items;

public class ExampleNodeBookProviderJava extends ModonomiconBookProvider {

    public ExampleNodeBookProviderJava(BiConsumer<String, String> defaultLanguage) {
        super(
                "example_node_book_java",
                "patchoulidatagen",
                "Java Thaumonomicon-Style Guide",
                "A node-based Java example",
                defaultLanguage
        );
    }

    @Override
    public ModonomiconBook buildBook() {
        var book = new ModonomiconBook(
                "patchoulidatagen",
                "example_node_book_java",
                "Java Thaumonomicon-Style Guide",
                "A node-based Java example",
                registries()
        );
        book.setDisplayMode(BookDisplayMode.NODE);

        // In the entryMap grid, 'r' sits at row 0, column 1 and 'b' at row 2, column 1, so the
        // branch is placed two rows below the root in the same column, with an empty row between
        // them.
        var research = book.category(
                "research",
                "Research",
                "A small research tree.",
                Items.BLAZE_POWDER,
                category -> { category.entryMap(
                        " r ",
                        "   ",
                        " b "
                ); }
        );

        ModonomiconBookEntry rootEntry = research.entry(
                "root",
                "First Discovery",
                Items.BLAZE_POWDER,
                'r',
                entry -> { entry.textPage(
                        "First Discovery",
                        "Node mode arranges entries on a research map.",
                        (textPage -> {
                        })
                ); }
        );

        research.entry(
                "branch",
                "Further Research",
                Items.BLAZE_ROD,
                'b',
                entry -> {
                    // setParent records the dependency on the root entry that the page text below
                    // describes in words.
                    entry.setParent(rootEntry);
                    entry.textPage(
                            "Further Research",
                            "This node depends on " +
                                    ModonomiconText.entryLink(rootEntry, "First Discovery") +
                                    ".",
                            textPage -> {
                            }
                    );
                }
        );

        return book;
    }

}
