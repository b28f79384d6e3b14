// Stand-in for Modonomicon (not served here): generates one entry, its texts and its pages.
package com.klikli_dev.modonomicon.api.datagen;

import com.klikli_dev.modonomicon.api.datagen.book.BookEntryModel;
import com.klikli_dev.modonomicon.api.datagen.book.BookIconModel;
import com.klikli_dev.modonomicon.api.datagen.book.page.BookPageModel;
import com.mojang.datafixers.util.Pair;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec2;

public abstract class EntryProvider extends ModonomiconProviderBase {
    private final CategoryProviderBase parent;
    private BookEntryModel entry;

    protected EntryProvider(CategoryProviderBase parent) {
        super(parent);
        this.parent = parent;
    }

    protected abstract String entryName();
    protected abstract String entryDescription();
    protected abstract Pair<Integer, Integer> entryBackground();
    protected abstract BookIconModel entryIcon();
    protected abstract String entryId();
    protected abstract void generatePages();

    protected BookEntryModel additionalSetup(BookEntryModel entry) { return entry; }

    /** At the character's place in the category's entry map. */
    public BookEntryModel generate(char location) { return generate(parent.entryLocation(location)); }

    /** With no position. */
    public BookEntryModel generate() { return generate((Vec2) null); }

    public BookEntryModel generate(Vec2 location) {
        context().entryId = entryId();
        String key = context().entryPrefix();
        Pair<Integer, Integer> background = entryBackground();
        entry = BookEntryModel.create(ResourceLocation.fromNamespaceAndPath(modId(), context().categoryId + "/" + entryId()), key + ".name")
            .withCategory(ResourceLocation.fromNamespaceAndPath(modId(), context().categoryId))
            .withDescription(key + ".description").withIcon(entryIcon()).withBackground(background.getFirst(), background.getSecond());
        if (location != null) entry.withLocation(location);
        add(key + ".name", entryName());
        add(key + ".description", entryDescription());
        generatePages();
        return additionalSetup(entry);
    }

    /** Adds the supplied page to the entry; its title and text keys are the context's while it is built. */
    protected <T extends BookPageModel<?>> T page(String id, Supplier<T> page) {
        context().pageId = id;
        T model = page.get();
        entry.withPage(model);
        return model;
    }

    protected void pageTitle(String title) { add(context().pageTitle(), title); }
    protected void pageText(String text) { add(context().pageText(), text); }
}
