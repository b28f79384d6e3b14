// Stand-in for Modonomicon (not served here): generates one book, its texts and its categories.
package com.klikli_dev.modonomicon.api.datagen;

import com.klikli_dev.modonomicon.api.datagen.book.BookCategoryModel;
import com.klikli_dev.modonomicon.api.datagen.book.BookModel;
import java.util.function.BiConsumer;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceLocation;

public abstract class SingleBookSubProvider extends ModonomiconProviderBase implements BookSubProvider {
    private final String bookId;
    private HolderLookup.Provider registries;
    private BookModel book;

    protected SingleBookSubProvider(String bookId, String modId, BiConsumer<String, String> defaultLang) {
        super(modId, defaultLang);
        this.bookId = bookId;
    }

    public String bookId() { return bookId; }
    public HolderLookup.Provider registries() { return registries; }

    protected abstract String bookName();
    protected abstract String bookTooltip();
    protected abstract String bookDescription();
    protected abstract void registerDefaultMacros();
    protected abstract void generateCategories();

    protected BookModel additionalSetup(BookModel book) { return book; }

    protected BookCategoryModel add(BookCategoryModel category) {
        book.getCategories().add(category);
        return category;
    }

    @Override public BookModel generate(HolderLookup.Provider registries) {
        this.registries = registries;
        context().bookId = bookId;
        registerDefaultMacros();
        String key = context().bookPrefix();
        book = BookModel.create(ResourceLocation.fromNamespaceAndPath(modId(), bookId), key + ".name")
            .withTooltip(key + ".tooltip").withDescription(key + ".description");
        add(key + ".name", bookName());
        add(key + ".tooltip", bookTooltip());
        add(key + ".description", bookDescription());
        generateCategories();
        return additionalSetup(book);
    }
}
