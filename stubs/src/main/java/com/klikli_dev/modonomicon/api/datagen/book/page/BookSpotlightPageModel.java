// Stand-in for Modonomicon (not served here): a page showing an ingredient's items above its text.
package com.klikli_dev.modonomicon.api.datagen.book.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class BookSpotlightPageModel extends BookPageModel<BookSpotlightPageModel> {
    protected BookSpotlightPageModel() { super(ResourceLocation.fromNamespaceAndPath("modonomicon", "spotlight")); }

    public static BookSpotlightPageModel create() { return new BookSpotlightPageModel(); }

    public BookSpotlightPageModel withItem(ItemLike item) { return withItem(Ingredient.of(item)); }
    public BookSpotlightPageModel withItem(ItemStack item) { return withItem(Ingredient.of(item)); }

    /** One item is written as {"item": id}, more as a list of those. */
    public BookSpotlightPageModel withItem(Ingredient item) {
        JsonArray items = new JsonArray();
        for (ItemStack stack : item.getItems()) {
            JsonObject json = new JsonObject();
            json.addProperty("item", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
            items.add(json);
        }
        return with("item", items.size() == 1 ? items.get(0) : items);
    }
}
