/*
 * Turns one ModonomiconBookCategory definition into a Modonomicon category: simple hooks return
 * its id, name, description, icon and entry map, generateEntries builds every entry through its
 * own ModonomiconEntryProvider, and additionalSetup copies optional settings. generatedEntries is
 * passed to each entry provider and filled in definition order, so each provider receives the
 * models of entries generated before it.
 */
package dev.galberio.mods.patchoulidatagen.modonomicon.provider

import com.klikli_dev.modonomicon.api.datagen.CategoryProvider
import com.klikli_dev.modonomicon.api.datagen.ModonomiconProviderBase
import com.klikli_dev.modonomicon.api.datagen.book.BookCategoryModel
import com.klikli_dev.modonomicon.api.datagen.book.BookEntryModel
import com.klikli_dev.modonomicon.api.datagen.book.BookIconModel
import dev.galberio.mods.patchoulidatagen.modonomicon.book_element.ModonomiconBookCategory
import dev.galberio.mods.patchoulidatagen.modonomicon.book_element.ModonomiconBookEntry
import net.minecraft.world.phys.Vec2

class ModonomiconCategoryProvider(
    parent: ModonomiconProviderBase,
    private val definition: ModonomiconBookCategory
) : CategoryProvider(parent) {

    /**
     * Keyed by entry definition; each value is the model returned by add.
     */
    private val generatedEntries = mutableMapOf<ModonomiconBookEntry, BookEntryModel>()

    override fun categoryId(): String = definition.saveName

    override fun categoryName(): String = definition.name

    override fun categoryDescription(): String = definition.description

    override fun categoryIcon(): BookIconModel = definition.icon.toModel()

    override fun generateEntryMap(): Array<String> = definition.entryMap

    override fun generateEntries() {
        for (entry in definition.entries) {
            val provider = ModonomiconEntryProvider(this, entry, generatedEntries)
            val entryX = entry.x
            val entryY = entry.y
            // A map key wins over coordinates: an entry with mapKey 'a' and x 2, y 3 is placed by
            // the key; coordinates apply only when both are set.
            val generated = when {
                entry.mapKey != null -> provider.generate(entry.mapKey)
                entryX != null && entryY != null -> provider.generate(Vec2(entryX.toFloat(), entryY.toFloat()))
                else -> provider.generate()
            }
            // Stored after add, so an entry's own model is absent while its provider runs.
            generatedEntries[entry] = add(generated)
        }
    }

    override fun additionalSetup(category: BookCategoryModel): BookCategoryModel {
        definition.sortNumber?.let { category.withSortNumber(it) }
        definition.displayMode?.let { category.withDisplayMode(it) }
        definition.background?.let { category.withBackground(it) }
        definition.entryTextures?.let { category.withEntryTextures(it) }
        val backgroundWidth = definition.backgroundWidth
        val backgroundHeight = definition.backgroundHeight
        // A width without a height, or the reverse, is ignored.
        if (backgroundWidth != null && backgroundHeight != null) {
            category.withBackgroundSize(backgroundWidth, backgroundHeight)
        }
        definition.maxScrollX?.let { category.withMaxScrollX(it) }
        definition.maxScrollY?.let { category.withMaxScrollY(it) }
        definition.showCategoryButton?.let { category.withShowCategoryButton(it) }
        // Runs last, so it can override any setting above.
        definition.customize?.invoke(category)

        return category
    }
}
