/*
 * Text page definition with empty-string defaults, title-markdown and separator flags, and an
 * optional hook on BookTextPageModel.
 */
package dev.galberio.mods.patchoulidatagen.modonomicon.page

import com.klikli_dev.modonomicon.api.datagen.book.page.BookTextPageModel

class TextPage(
    pageId: String,
    var title: String = "",
    var text: String = ""
) : ModonomiconPage(pageId) {
    var useMarkdownInTitle = false
    var showTitleSeparator = true

    var customize: (BookTextPageModel.() -> Unit)? = null
}
