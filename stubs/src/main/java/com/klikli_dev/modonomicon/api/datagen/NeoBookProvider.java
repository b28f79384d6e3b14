// Stand-in for Modonomicon (not served here): writes each sub-provider's book, categories and entries under data/<modid>/modonomicon/books/<book>/.
package com.klikli_dev.modonomicon.api.datagen;

import com.google.gson.JsonElement;
import com.klikli_dev.modonomicon.api.datagen.book.BookCategoryModel;
import com.klikli_dev.modonomicon.api.datagen.book.BookEntryModel;
import com.klikli_dev.modonomicon.api.datagen.book.BookModel;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.data.event.GatherDataEvent;

public class NeoBookProvider implements DataProvider {
    private final PackOutput.PathProvider paths;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final List<BookSubProvider> subProviders;

    protected NeoBookProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, List<BookSubProvider> subProviders) {
        this.paths = output.createPathProvider(PackOutput.Target.DATA_PACK, "modonomicon/books");
        this.registries = registries;
        this.subProviders = subProviders;
    }

    public static NeoBookProvider of(GatherDataEvent event, CompletableFuture<HolderLookup.Provider> registries, BookSubProvider... subProviders) {
        return new NeoBookProvider(event.getGenerator().getPackOutput(), registries, List.of(subProviders));
    }

    @Override public CompletableFuture<?> run(CachedOutput output) {
        List<CompletableFuture<?>> saved = new ArrayList<>();
        for (BookSubProvider subProvider : subProviders) {
            BookModel book = subProvider.generate(registries.join());
            ResourceLocation id = book.getId();
            saved.add(save(output, book.toJson(), id, "book"));
            for (BookCategoryModel category : book.getCategories()) {
                saved.add(save(output, category.toJson(), id, "categories/" + category.getId().getPath()));
                for (BookEntryModel entry : category.getEntries())
                    saved.add(save(output, entry.toJson(), id, "entries/" + entry.getId().getPath()));
            }
        }
        return CompletableFuture.allOf(saved.toArray(CompletableFuture[]::new));
    }

    private CompletableFuture<?> save(CachedOutput output, JsonElement json, ResourceLocation book, String file) {
        return DataProvider.saveStable(output, json, paths.json(book.withPath(book.getPath() + "/" + file)));
    }

    @Override public String getName() { return "Books"; }
}
