// Stand-in for Modonomicon (not served here): a book's settings and its categories; name, tooltip and description are translation keys.
package com.klikli_dev.modonomicon.api.datagen.book;

import com.klikli_dev.modonomicon.book.BookDisplayMode;
import com.klikli_dev.modonomicon.book.PageDisplayMode;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

public class BookModel extends JsonModel<BookModel> {
    private final ResourceLocation id;
    private final List<BookCategoryModel> categories = new ArrayList<>();

    protected BookModel(ResourceLocation id) { this.id = id; }

    public static BookModel create(ResourceLocation id, String name) { return new BookModel(id).with("name", name); }

    public ResourceLocation getId() { return id; }
    public List<BookCategoryModel> getCategories() { return categories; }

    public BookModel withTooltip(String tooltip) { return with("tooltip", tooltip); }
    public BookModel withDescription(String description) { return with("description", description); }
    public BookModel withCreativeTab(ResourceLocation tab) { return with("creative_tab", tab); }
    public BookModel withDisplayMode(BookDisplayMode mode) { return with("display_mode", mode); }
    public BookModel withPageDisplayMode(PageDisplayMode mode) { return with("page_display_mode", mode); }
    public BookModel withBookOverviewTexture(ResourceLocation texture) { return with("book_overview_texture", texture); }
    public BookModel withBookContentTexture(ResourceLocation texture) { return with("book_content_texture", texture); }
    public BookModel withCraftingTexture(ResourceLocation texture) { return with("crafting_texture", texture); }
    public BookModel withFrameTexture(ResourceLocation texture) { return with("frame_texture", texture); }
    public BookModel withFont(ResourceLocation font) { return with("font", font); }
    public BookModel withModel(ResourceLocation model) { return with("model", model); }
    public BookModel withTurnPageSound(ResourceLocation sound) { return with("turn_page_sound", sound); }
    public BookModel withCustomBookItem(ResourceLocation item) { return with("custom_book_item", item); }
    public BookModel withSinglePageTexture(ResourceLocation texture) { return with("single_page_texture", texture); }
    public BookModel withDefaultTitleColor(int color) { return with("default_title_color", color); }
    public BookModel withDefaultTextColor(int color) { return with("default_text_color", color); }
    public BookModel withCategoryButtonIconScale(float scale) { return with("category_button_icon_scale", scale); }
    public BookModel withBookTextOffsetX(int offset) { return with("book_text_offset_x", offset); }
    public BookModel withBookTextOffsetY(int offset) { return with("book_text_offset_y", offset); }
    public BookModel withBookTextOffsetWidth(int offset) { return with("book_text_offset_width", offset); }
    public BookModel withBookTextOffsetHeight(int offset) { return with("book_text_offset_height", offset); }
    public BookModel withGenerateBookItem(boolean generate) { return with("generate_book_item", generate); }
    public BookModel withAutoAddReadConditions(boolean add) { return with("auto_add_read_conditions", add); }
    public BookModel withAllowOpenBooksWithInvalidLinks(boolean allow) { return with("allow_open_books_with_invalid_links", allow); }
}
