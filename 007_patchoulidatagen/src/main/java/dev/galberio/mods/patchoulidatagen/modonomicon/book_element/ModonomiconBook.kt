/*
 * Builds one Modonomicon book definition in memory. It holds fixed identity fields, named macros,
 * an ordered list of categories and optional display settings that stay null until set. Categories
 * come from six overloads: each icon kind (item, item stack or texture) has a Kotlin
 * receiver-lambda form and a Java Consumer form. All of them reach addCategory, which wraps the
 * icon, rejects a repeated saveName, runs the configuration and then appends the category. Each
 * category keeps a reference back to this book.
 */
package dev.galberio.mods.patchoulidatagen.modonomicon.book_element

import com.klikli_dev.modonomicon.api.datagen.book.BookModel
import com.klikli_dev.modonomicon.book.BookDisplayMode
import com.klikli_dev.modonomicon.book.PageDisplayMode

import dev.galberio.mods.patchoulidatagen.modonomicon.dsl.ModonomiconDsl

import java.util.function.Consumer

import net.minecraft.core.HolderLookup
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike

@ModonomiconDsl
class ModonomiconBook(
    val namespace: String,
    val saveName: String,
    val name: String,
    val tooltip: String,
    val registries: HolderLookup.Provider
) {

    /**
     * Categories appear in the order their category calls returned successfully.
     */
    val categories = mutableListOf<ModonomiconBookCategory>()
    /**
     * The linked map keeps macros in insertion order.
     */
    val macros = linkedMapOf<String, String>()

    /**
     * An empty string means no description was given.
     */
    var description: String = ""
    /**
     * These nullable settings stay null unless a caller assigns them.
     */
    var creativeTab: ResourceLocation? = null
    var displayMode: BookDisplayMode? = null
    var pageDisplayMode: PageDisplayMode? = null
    var bookOverviewTexture: ResourceLocation? = null
    var bookContentTexture: ResourceLocation? = null
    var craftingTexture: ResourceLocation? = null
    var frameTexture: ResourceLocation? = null
    var font: ResourceLocation? = null
    var model: ResourceLocation? = null
    var turnPageSound: ResourceLocation? = null
    var customBookItem: ResourceLocation? = null

    var singlePageTexture: ResourceLocation? = null
    var defaultTitleColor: Int? = null
    var defaultTextColor: Int? = null
    var categoryButtonIconScale: Float? = null
    var bookTextOffsetX: Int? = null
    var bookTextOffsetY: Int? = null
    var bookTextOffsetWidth: Int? = null
    var bookTextOffsetHeight: Int? = null
    var generateBookItem: Boolean? = null
    var autoAddReadConditions: Boolean? = null
    var allowOpenBooksWithInvalidLinks: Boolean? = null
    /**
     * Optional block run with a BookModel as receiver; null by default.
     */
    var customize: (BookModel.() -> Unit)? = null

    /**
     * The name must not be blank. Each name may be added only once.
     */
    fun macro(name: String, value: String) {
        require(name.isNotBlank()) { "Macro name cannot be blank" }
        // putIfAbsent returns null only for a new key. For example, macro("a","x") followed by
        // macro("a","y") throws on the second call, and the map keeps "x".
        require(macros.putIfAbsent(name, value) == null) { "Duplicate macro '$name'" }
    }

    /**
     * Wraps an ItemLike icon. The configuration block defaults to doing nothing.
     */
    fun category(
        saveName: String,
        name: String,
        description: String = "",
        icon: ItemLike,
        configure: ModonomiconBookCategory.() -> Unit = {}
    ): ModonomiconBookCategory {
        return addCategory(
            saveName,
            name,
            description,
            ModonomiconIcon.ItemLikeIcon(icon),
            configure
        )
    }

    /**
     * Turns a Consumer into a receiver lambda so Java callers can configure the category. Here
     * description has no default.
     */
    fun category(
        saveName: String,
        name: String,
        description: String,
        icon: ItemLike,
        configure: Consumer<ModonomiconBookCategory>
    ): ModonomiconBookCategory = category(saveName, name, description, icon) { configure.accept(this) }

    /**
     * Wraps an ItemStack icon and otherwise behaves like the ItemLike form.
     */
    fun category(
        saveName: String,
        name: String,
        description: String = "",
        icon: ItemStack,
        configure: ModonomiconBookCategory.() -> Unit = {}
    ): ModonomiconBookCategory {
        return addCategory(
            saveName,
            name,
            description,
            ModonomiconIcon.ItemStackIcon(icon),
            configure
        )
    }

    fun category(
        saveName: String,
        name: String,
        description: String,
        icon: ItemStack,
        configure: Consumer<ModonomiconBookCategory>
    ): ModonomiconBookCategory = category(saveName, name, description, icon) { configure.accept(this) }

    /**
     * Uses a texture location as the icon.
     */
    fun category(
        saveName: String,
        name: String,
        description: String = "",
        icon: ResourceLocation,
        configure: ModonomiconBookCategory.() -> Unit = {}
    ): ModonomiconBookCategory {
        return addCategory(
            saveName,
            name,
            description,
            ModonomiconIcon.TextureIcon(icon),
            configure
        )
    }

    fun category(
        saveName: String,
        name: String,
        description: String,
        icon: ResourceLocation,
        configure: Consumer<ModonomiconBookCategory>
    ): ModonomiconBookCategory = category(saveName, name, description, icon) { configure.accept(this) }

    /**
     * Every public category overload ends up here.
     */
    private fun addCategory(
        saveName: String,
        name: String,
        description: String,
        icon: ModonomiconIcon,
        configure: ModonomiconBookCategory.() -> Unit
    ): ModonomiconBookCategory {
        // Only saveName is compared, so a second category with the same saveName fails even if its
        // display name differs. The check scans the whole list.
        require(categories.none { it.saveName == saveName }) { "Duplicate category '$saveName'" }

        val category = ModonomiconBookCategory(
            book = this,
            saveName = saveName,
            name = name,
            description = description,
            icon = icon
        )
        // Configuration runs before the append. If it throws, the category is never added, and it
        // is not yet in categories while it is being configured.
        category.configure()
        categories += category

        return category
    }

}
