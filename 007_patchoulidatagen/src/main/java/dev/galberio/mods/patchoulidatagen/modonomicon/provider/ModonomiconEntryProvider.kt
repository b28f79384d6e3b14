/*
 * Builds one Modonomicon book entry from a ModonomiconBookEntry definition by filling in the
 * library's EntryProvider hooks. The entry-level getters read straight from the definition.
 * generatePages walks the definition's pages in order and hands each one to a builder chosen by
 * its type. additionalSetup applies the optional settings and links the entry to its parent's
 * model, taken from generatedEntries. Each page builder registers its model through page(),
 * supplies the title and text strings, and then attaches any anchor.
 */
package dev.galberio.mods.patchoulidatagen.modonomicon.provider

import com.klikli_dev.modonomicon.api.datagen.CategoryProviderBase
import com.klikli_dev.modonomicon.api.datagen.EntryProvider
import com.klikli_dev.modonomicon.api.datagen.book.BookEntryModel
import com.klikli_dev.modonomicon.api.datagen.book.BookIconModel
import com.klikli_dev.modonomicon.api.datagen.book.page.BookPageModel
import com.klikli_dev.modonomicon.api.datagen.book.page.BookSpotlightPageModel
import com.klikli_dev.modonomicon.api.datagen.book.page.BookTextPageModel
import com.mojang.datafixers.util.Pair

import dev.galberio.mods.patchoulidatagen.modonomicon.book_element.ModonomiconBookEntry
import dev.galberio.mods.patchoulidatagen.modonomicon.page.CustomPage
import dev.galberio.mods.patchoulidatagen.modonomicon.page.ModonomiconPage
import dev.galberio.mods.patchoulidatagen.modonomicon.page.SpotlightPage
import dev.galberio.mods.patchoulidatagen.modonomicon.page.TextPage

import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.crafting.Ingredient
import net.minecraft.world.level.ItemLike

/**
 * generatedEntries maps definitions that are already built to their models. A parent is looked up
 * only there, so it must be generated before its children.
 */
class ModonomiconEntryProvider(
    parent: CategoryProviderBase,
    private val definition: ModonomiconBookEntry,
    private val generatedEntries: Map<ModonomiconBookEntry, BookEntryModel>
) : EntryProvider(parent) {

    override fun entryName(): String = definition.name

    override fun entryDescription(): String = definition.description

    override fun entryBackground(): Pair<Int, Int> = Pair(definition.backgroundU, definition.backgroundV)

    override fun entryIcon(): BookIconModel = definition.icon.toModel()

    override fun entryId(): String = definition.saveName

    override fun generatePages() {
        for (page in definition.pages) {
            // Any page class other than these three stops generation with an IllegalStateException
            // naming that class.
            when (page) {
                is TextPage -> addTextPage(page)
                is SpotlightPage -> addSpotlightPage(page)
                is CustomPage -> addCustomPage(page)
                else -> error("Unsupported Modonomicon page: ${page::class.simpleName}")
            }
        }
    }

    override fun additionalSetup(entry: BookEntryModel): BookEntryModel {
        // Each optional setting is applied only when it is non-null; otherwise the model keeps the
        // library's default.
        definition.sortNumber?.let(entry::withSortNumber)
        definition.hideWhileLocked?.let(entry::hideWhileLocked)
        definition.showWhenAnyParentUnlocked?.let(entry::showWhenAnyParentUnlocked)

        // If the parent has no model in generatedEntries, an IllegalArgumentException names both
        // ids.
        definition.parent?.let { parentDefinition ->
            val parentEntry = generatedEntries[parentDefinition]
                ?: throw IllegalArgumentException("Parent '${parentDefinition.id}' must be declared before '${definition.id}'")
            entry.withParent(parentEntry)
        }

        // customize runs after every other setting, so it can override any of them.
        definition.customize?.invoke(entry)
        return entry
    }

    private fun addTextPage(definition: TextPage) {
        // Inside the lambda the title and text come from context(). The actual strings for them
        // are supplied by pageTitle and pageText right after page() returns.
        val model = page(definition.pageId) {
            BookTextPageModel.create()
                .withTitle(context().pageTitle())
                .withText(context().pageText())
                .withUseMarkdownInTitle(definition.useMarkdownInTitle)
                .withShowTitleSeparator(definition.showTitleSeparator)
        }

        pageTitle(definition.title)
        pageText(definition.text)
        definition.customize?.invoke(model)
        addAnchor(model, definition)
    }

    private fun addSpotlightPage(definition: SpotlightPage) {
        val model = page(definition.pageId) {
            BookSpotlightPageModel.create()
                .withTitle(context().pageTitle())
                .withText(context().pageText())
                .apply {
                    // The runtime type of item picks the matching withItem overload. Any other
                    // type fails with an IllegalStateException.
                    when (val item = definition.item) {
                        is ItemStack -> withItem(item)
                        is ItemLike -> withItem(item)
                        is Ingredient -> withItem(item)
                        else -> error("Unsupported spotlight item: ${item::class.simpleName}")
                    }
                }
        }

        pageTitle(definition.title)
        pageText(definition.text)
        definition.customize?.invoke(model)
        addAnchor(model, definition)
    }

    private fun addCustomPage(definition: CustomPage) {
        // The factory receives the title and text from context() and must return the page model.
        // Unlike the other pages, no customize hook runs here.
        val model = page(definition.pageId) {
            definition.factory(context().pageTitle(), context().pageText())
        }

        pageTitle(definition.title)
        pageText(definition.text)
        addAnchor(model, definition)
    }

    private fun addAnchor(model: BookPageModel<*>, definition: ModonomiconPage) {
        // The anchor is set only when one is defined, so pages without one stay unanchored.
        definition.anchor?.let(model::withAnchor)
    }
}
