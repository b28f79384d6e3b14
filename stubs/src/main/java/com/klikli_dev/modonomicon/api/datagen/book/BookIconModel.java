// Stand-in for Modonomicon (not served here): the icon of a category or an entry, an item or a texture.
package com.klikli_dev.modonomicon.api.datagen.book;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class BookIconModel extends JsonModel<BookIconModel> {
    public static BookIconModel create(ItemLike item) { return create(new ItemStack(item)); }

    /** The count is written only when it is not 1. */
    public static BookIconModel create(ItemStack stack) {
        BookIconModel icon = new BookIconModel().with("item", BuiltInRegistries.ITEM.getKey(stack.getItem()));
        return stack.getCount() == 1 ? icon : icon.with("count", stack.getCount());
    }

    public static BookIconModel create(ResourceLocation texture) { return create(texture, 16, 16); }

    public static BookIconModel create(ResourceLocation texture, int width, int height) {
        return new BookIconModel().with("texture", texture).with("width", width).with("height", height);
    }
}
