package dev.galberio.mods.patchoulidatagen.modonomicon.book_element

import com.klikli_dev.modonomicon.api.datagen.book.page.BookPageModel

/**
 * Builds a custom page's model from the page's title and text translation keys.
 */
typealias CustomPageDefinition = (title: String, text: String) -> BookPageModel<*>
