// Stand-in for Modonomicon (not served here): the translation keys of the book, category, entry and page being generated.
package com.klikli_dev.modonomicon.api.datagen;

public class BookContextHelper {
    private final String modId;
    String bookId, categoryId, entryId, pageId;

    public BookContextHelper(String modId) { this.modId = modId; }

    /** e.g. "book.mymod.guide"; the keys below add ".<category>", ".<entry>" and ".<page>". */
    public String bookPrefix() { return "book." + modId + "." + bookId; }
    public String categoryPrefix() { return bookPrefix() + "." + categoryId; }
    public String entryPrefix() { return categoryPrefix() + "." + entryId; }
    public String pageTitle() { return entryPrefix() + "." + pageId + ".title"; }
    public String pageText() { return entryPrefix() + "." + pageId + ".text"; }
}
