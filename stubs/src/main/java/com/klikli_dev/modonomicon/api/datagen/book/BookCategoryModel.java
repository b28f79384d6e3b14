// Stand-in for Modonomicon (not served here): a category's settings and its entries; name and description are translation keys.
package com.klikli_dev.modonomicon.api.datagen.book;

import com.klikli_dev.modonomicon.book.BookDisplayMode;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

public class BookCategoryModel extends JsonModel<BookCategoryModel> {
    private final ResourceLocation id;
    private final List<BookEntryModel> entries = new ArrayList<>();

    protected BookCategoryModel(ResourceLocation id) { this.id = id; }

    public static BookCategoryModel create(ResourceLocation id, String name) { return new BookCategoryModel(id).with("name", name); }

    public ResourceLocation getId() { return id; }
    public List<BookEntryModel> getEntries() { return entries; }

    public BookCategoryModel withDescription(String description) { return with("description", description); }
    public BookCategoryModel withIcon(BookIconModel icon) { return with("icon", icon.toJson()); }
    public BookCategoryModel withSortNumber(int sortNumber) { return with("sort_number", sortNumber); }
    public BookCategoryModel withDisplayMode(BookDisplayMode mode) { return with("display_mode", mode); }
    public BookCategoryModel withBackground(ResourceLocation background) { return with("background", background); }
    public BookCategoryModel withEntryTextures(ResourceLocation textures) { return with("entry_textures", textures); }
    public BookCategoryModel withBackgroundSize(int width, int height) { return with("background_width", width).with("background_height", height); }
    public BookCategoryModel withMaxScrollX(int max) { return with("max_scroll_x", max); }
    public BookCategoryModel withMaxScrollY(int max) { return with("max_scroll_y", max); }
    public BookCategoryModel withShowCategoryButton(boolean show) { return with("show_category_button", show); }
}
