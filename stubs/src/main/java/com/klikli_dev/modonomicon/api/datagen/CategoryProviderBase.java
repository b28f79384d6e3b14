// Stand-in for Modonomicon (not served here): generates one category, its texts and its entries.
package com.klikli_dev.modonomicon.api.datagen;

import com.klikli_dev.modonomicon.api.datagen.book.BookCategoryModel;
import com.klikli_dev.modonomicon.api.datagen.book.BookEntryModel;
import com.klikli_dev.modonomicon.api.datagen.book.BookIconModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec2;

public abstract class CategoryProviderBase extends ModonomiconProviderBase {
    private BookCategoryModel category;
    private String[] entryMap;

    protected CategoryProviderBase(ModonomiconProviderBase parent) { super(parent); }

    protected abstract String categoryId();
    protected abstract String categoryName();
    protected abstract String categoryDescription();
    protected abstract BookIconModel categoryIcon();
    /** Rows of characters; an entry generated at a character gets its column as x and its row as y. */
    protected abstract String[] generateEntryMap();
    protected abstract void generateEntries();

    protected BookCategoryModel additionalSetup(BookCategoryModel category) { return category; }

    public BookEntryModel add(BookEntryModel entry) {
        category.getEntries().add(entry);
        return entry;
    }

    /** Throws when the key is not in the entry map. */
    Vec2 entryLocation(char key) {
        for (int y = 0; y < entryMap.length; y++) {
            int x = entryMap[y].indexOf(key);
            if (x >= 0) return new Vec2(x, y);
        }
        throw new IllegalArgumentException("Entry map of category '" + categoryId() + "' has no '" + key + "'");
    }

    public BookCategoryModel generate() {
        context().categoryId = categoryId();
        entryMap = generateEntryMap();
        String key = context().categoryPrefix();
        category = BookCategoryModel.create(ResourceLocation.fromNamespaceAndPath(modId(), categoryId()), key + ".name")
            .withDescription(key + ".description").withIcon(categoryIcon());
        add(key + ".name", categoryName());
        add(key + ".description", categoryDescription());
        generateEntries();
        return additionalSetup(category);
    }
}
