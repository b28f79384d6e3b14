/*
 * Defines an index-mode Modonomicon book with one category and two entries, where the second
 * entry's spotlight page links back to the first. The constructor hands the book's id, namespace,
 * title and description to ModonomiconBookProvider, and buildBook repeats the same four strings
 * when it creates the ModonomiconBook. It then adds the category and the entries in order, so the
 * link target exists before anything refers to it.
 */
package dev.galberio.mods.patchoulidatagen.modonomicon.example_java;

import com.klikli_dev.modonomicon.book.BookDisplayMode;

import dev.galberio.mods.patchoulidatagen.modonomicon.book_element.ModonomiconBook;
import dev.galberio.mods.patchoulidatagen.modonomicon.book_element.ModonomiconBookEntry;
import dev.galberio.mods.patchoulidatagen.modonomicon.provider.ModonomiconBookProvider;
import dev.galberio.mods.patchoulidatagen.modonomicon.provider.ModonomiconText;

import java.util.function.BiConsumer;

import net.minecraft.world.item.Items;

public class ExampleIndexBookProviderJava extends ModonomiconBookProvider {

    public ExampleIndexBookProviderJava(BiConsumer<String, String> defaultLanguage) {
        super(
                "example_index_book_java",
                "patchoulidatagen",
                "Java Page-Style Guide",
                "A Java Modonomicon DSL example",
                defaultLanguage
        );
    }

    @Override
    public ModonomiconBook buildBook() {
        var book = new ModonomiconBook(
                "patchoulidatagen",
                "example_index_book_java",
                "Java Page-Style Guide",
                "A Java Modonomicon DSL example",
                registries()
        );
        book.setDisplayMode(BookDisplayMode.INDEX);
        book.setDescription("An index-style book authored from Java.");

        // The category's configuration lambda is empty, so nothing beyond the arguments given here
        // is set on it.
        var examples = book.category(
                "examples",
                "Examples",
                "Basic page-style entries.",
                Items.WRITABLE_BOOK,
                category -> {
                }
        );

        // The introduction is kept in a local so the spotlight entry below can pass it to
        // entryLink, which means it has to be created first. The null sits where the node example
        // passes a grid character.
        ModonomiconBookEntry introduction = examples.entry(
                "introduction",
                "Introduction",
                Items.PAPER,
                null,
                entry -> {
                    entry.textPage("Page-Style Books", "Index mode presents entries in a simple list.", textPage -> {
                    });
                }
        );

        examples.entry(
                "spotlight",
                "Spotlight Page",
                Items.DIAMOND,
                null,
                entry -> {
                    entry.spotlightPage(Items.DIAMOND, spotlightPage -> {
                        spotlightPage.setTitle("A Shiny Example");
                        // entryLink receives the introduction entry object and the visible label,
                        // and its result is spliced into the page text between two plain strings.
                        spotlightPage.setText("Return to " + ModonomiconText.entryLink(introduction, "the introduction") + ".");
                    });
                }
        );

        return book;
    }

}
