/*
 * Spotlight page definition: an untyped item, title and text defaulting to empty, and an optional
 * hook on BookSpotlightPageModel.
 */
package dev.galberio.mods.patchoulidatagen.modonomicon.page

import com.klikli_dev.modonomicon.api.datagen.book.page.BookSpotlightPageModel

class SpotlightPage(
    pageId: String,
    val item: Any,
    var title: String = "",
    var text: String = ""
) : ModonomiconPage(pageId) {
    var customize: (BookSpotlightPageModel.() -> Unit)? = null
}
