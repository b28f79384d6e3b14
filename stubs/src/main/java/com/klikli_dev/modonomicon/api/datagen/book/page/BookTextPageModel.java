// Stand-in for Modonomicon (not served here): a page of text under a title.
package com.klikli_dev.modonomicon.api.datagen.book.page;

import net.minecraft.resources.ResourceLocation;

public class BookTextPageModel extends BookPageModel<BookTextPageModel> {
    protected BookTextPageModel() { super(ResourceLocation.fromNamespaceAndPath("modonomicon", "text")); }

    public static BookTextPageModel create() { return new BookTextPageModel(); }

    public BookTextPageModel withUseMarkdownInTitle(boolean use) { return with("use_markdown_in_title", use); }
    public BookTextPageModel withShowTitleSeparator(boolean show) { return with("show_title_separator", show); }
}
