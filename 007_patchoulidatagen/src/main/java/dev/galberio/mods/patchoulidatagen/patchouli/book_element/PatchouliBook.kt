/*
 * Collects the categories and entries of one Patchouli book, holds its optional look-and-feel
 * settings, and writes the book's own JSON object. Categories are created and configured straight
 * away. Entries get their configure block when they are created, and finishBuilding later calls
 * applyDefinition on each one. toJson always calls finishBuilding first, which seals the book
 * against new categories and entries and requires every entry to have at least one page. Save
 * names must be unique among the categories and among the entries of this book.
 */
package dev.galberio.mods.patchoulidatagen.patchouli.book_element

import com.google.gson.JsonObject
import dev.galberio.mods.patchoulidatagen.patchouli.dsl.PatchouliDsl
import dev.galberio.mods.patchoulidatagen.patchouli.util.Util.addIfNotNull
import java.util.function.Consumer
import net.minecraft.core.HolderLookup
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike

/**
 * A DSL to create Patchouli books. One of these equals one book.
 */
@PatchouliDsl
class PatchouliBook(
    val namespace: String,
    val name: String,
    val landingText: String
) : PatchouliBookElement {

    /**
     * The two category overloads differ only in the icon type and both go through addCategory.
     * JvmOverloads gives Java callers shorter versions without parent and configure.
     */
    @JvmOverloads
    fun category(
        saveName: String,
        name: String,
        description: String,
        icon: ItemLike,
        parent: PatchouliBookCategory? = null,
        configure: PatchouliBookCategory.() -> Unit = {}
    ): PatchouliBookCategory = addCategory(saveName, name, description, icon, parent, configure)

    @JvmOverloads
    fun category(
        saveName: String,
        name: String,
        description: String,
        icon: ItemStack,
        parent: PatchouliBookCategory? = null,
        configure: PatchouliBookCategory.() -> Unit = {}
    ): PatchouliBookCategory = addCategory(saveName, name, description, icon, parent, configure)

    /**
     * icon is typed Any so ItemLike and ItemStack icons share one path. configure runs before the
     * uniqueness check and the add, so a duplicate save name is rejected only after its configure
     * block has run, and a block that throws leaves nothing added.
     */
    private fun addCategory(
        saveName: String,
        name: String,
        description: String,
        icon: Any,
        parent: PatchouliBookCategory?,
        configure: PatchouliBookCategory.() -> Unit
    ): PatchouliBookCategory {
        check(!finishedBuilding) { "Cannot add categories after the book has finished building" }

        return PatchouliBookCategory(this, saveName, name, description, icon, parent)
            .also(configure)
            .also { checkUnique(categories, saveName, "category") }
            .also(categories::add)
    }

    internal val categories = mutableListOf<PatchouliBookCategory>()

    /**
     * These Consumer overloads let Java callers pass a Consumer, which is adapted to the
     * receiver-lambda form.
     */
    fun entry(
        saveName: String,
        category: PatchouliBookCategory,
        name: String,
        icon: ItemLike,
        configure: Consumer<PatchouliBookEntry>
    ): PatchouliBookEntry = entry(saveName, category, name, icon) { configure.accept(this) }

    fun entry(
        saveName: String,
        category: PatchouliBookCategory,
        name: String,
        icon: ItemStack,
        configure: Consumer<PatchouliBookEntry>
    ): PatchouliBookEntry = entry(saveName, category, name, icon) { configure.accept(this) }

    fun entry(
        saveName: String,
        category: PatchouliBookCategory,
        name: String,
        icon: ItemLike,
        configure: PatchouliBookEntry.() -> Unit
    ): PatchouliBookEntry = addEntry(saveName, category, name, icon, configure)

    fun entry(
        saveName: String,
        category: PatchouliBookCategory,
        name: String,
        icon: ItemStack,
        configure: PatchouliBookEntry.() -> Unit
    ): PatchouliBookEntry = addEntry(saveName, category, name, icon, configure)

    private fun addEntry(
        saveName: String,
        category: PatchouliBookCategory,
        name: String,
        icon: Any,
        configure: PatchouliBookEntry.() -> Unit
    ): PatchouliBookEntry {
        // PatchouliBook does not override equals, so the category check below compares identity:
        // the category must have been made by this exact book.
        check(!finishedBuilding) { "Cannot add entries after the book has finished building" }
        require(category.book == this) { "Category '${category.saveName}' belongs to another book" }

        return PatchouliBookEntry(saveName, category, name, icon, configure)
            .also { checkUnique(entries, it.saveName, "entry") }
            .also(entries::add)
    }

    internal val entries = mutableListOf<PatchouliBookEntry>()

    /**
     * Repeat calls return at once, so toJson can be called more than once without applying
     * definitions twice.
     */
    internal fun finishBuilding() {
        if (finishedBuilding) return
        // The flag is set before any definitions are applied, so a category or entry added from
        // inside applyDefinition fails the checks in addCategory and addEntry.
        finishedBuilding = true

        entries.forEach { entry ->
            entry.applyDefinition()

            // Pages are checked only after applyDefinition has run, so the page count reflects
            // what the entry's definition produced.
            require(entry.pages.isNotEmpty()) { "Entry '${entry.saveName}' must contain at least one page" }
        }
    }

    /**
     * Each of these settings stays out of the JSON while it is null; only values that were set are
     * written.
     */
    var bookTexture: ResourceLocation? = null
    var fillerTexture: String? = null
    var craftingTexture: String? = null
    var textColor: Int? = null
    var headerColor: Int? = null
    var nameplateColor: Int? = null
    var linkColor: Int? = null
    var linkHoverColor: Int? = null
    var progressBarColor: Int? = null
    var progressBarBackground: Int? = null
    var openSound: ResourceLocation? = null
    var flipSound: ResourceLocation? = null
    var showProgress: Boolean? = null
    var version: String? = null
    var subtitle: String? = null
    var creativeTab: String? = null
    var advancementTab: String? = null
    var generateBook: Boolean? = null
    var customBookItem: Item? = null
    var showToast: Boolean? = null
    var useBlockyFont: Boolean? = null
    var translatable: Boolean? = null
    var pauseGame: Boolean? = null
    var icon: ResourceLocation? = null

    /**
     * Set once by finishBuilding and never reset, so a book cannot take new categories or entries
     * after serialization.
     */
    private var finishedBuilding: Boolean = false

    /**
     * The book itself always saves under the fixed name "book".
     */
    override val saveName: String = "book"

    /**
     * A linear scan over the existing elements; for example, a second category named "basics"
     * fails with "Duplicate category 'basics'".
     */
    private fun checkUnique(elements: List<PatchouliBookElement>, saveName: String, type: String) {
        require(elements.none { it.saveName == saveName }) { "Duplicate $type '$saveName'" }
    }

    /**
     * Only book-level fields are written here. Categories and entries are not placed in this
     * object.
     */
    override fun toJson(registries: HolderLookup.Provider): JsonObject {
        finishBuilding()

        return JsonObject().apply {
            addProperty("name", name)
            addProperty("landing_text", landingText)

            addIfNotNull("book_texture", bookTexture)
            addIfNotNull("filler_texture", fillerTexture)
            addIfNotNull("crafting_texture", craftingTexture)

            addIfNotNull("text_color", textColor)
            addIfNotNull("header_color", headerColor)
            addIfNotNull("nameplate_color", nameplateColor)
            addIfNotNull("link_color", linkColor)
            addIfNotNull("link_hover_color", linkHoverColor)
            addIfNotNull("progress_bar_color", progressBarColor)
            addIfNotNull("progress_bar_background", progressBarBackground)

            addIfNotNull("open_sound", openSound)
            addIfNotNull("flip_sound", flipSound)

            addIfNotNull("show_progress", showProgress)

            addIfNotNull("version", version)
            addIfNotNull("subtitle", subtitle)
            addIfNotNull("creative_tab", creativeTab)
            addIfNotNull("advancement_tab", advancementTab)

            // The flag is inverted for the JSON key: generateBook = false writes
            // do_not_generate_book = true, true writes false, and null writes nothing.
            addIfNotNull("do_not_generate_book", generateBook?.let { !it })
            // The item is written as its toString() text.
            addIfNotNull("custom_book_item", customBookItem?.toString())

            addIfNotNull("show_toast", showToast)
            addIfNotNull("use_blocky_font", useBlockyFont)
            addIfNotNull("i18n", translatable)
            addIfNotNull("pause_game", pauseGame)
            addIfNotNull("icon", icon)

            // This key is written on every book, whatever the other settings are.
            addProperty("use_resource_pack", true)
        }
    }

}
