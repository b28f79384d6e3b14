/*
 * Holds a page's title and text, plus a factory that turns them into a BookPageModel.
 */
package dev.galberio.mods.patchoulidatagen.modonomicon.page

import com.klikli_dev.modonomicon.api.datagen.book.page.BookPageModel

class CustomPage(
    pageId: String,
    var title: String,
    var text: String,
    val factory: (title: String, text: String) -> BookPageModel<*>
) : ModonomiconPage(pageId)
