/*
 * Collects one book category's settings and its entries, for use from a Kotlin DSL or, through the
 * Consumer overloads, from Java. Every entry overload wraps its icon in a ModonomiconIcon variant
 * and passes it to addEntry. addEntry rejects a duplicate saveName or a duplicate non-null map
 * key. It then keeps the configure block as the entry's definition without running it. Entries
 * stay in call order.
 */
package dev.galberio.mods.patchoulidatagen.modonomicon.book_element

import com.klikli_dev.modonomicon.api.datagen.book.BookCategoryModel
import com.klikli_dev.modonomicon.book.BookDisplayMode
import dev.galberio.mods.patchoulidatagen.modonomicon.dsl.ModonomiconDsl
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike
import java.util.function.Consumer

@ModonomiconDsl
class ModonomiconBookCategory(
    val book: ModonomiconBook,
    val saveName: String,
    val name: String,
    val description: String,
    val icon: ModonomiconIcon
) {

    /**
     * Only addEntry appends here, so the list keeps the order in which entries were declared.
     */
    val entries: MutableList<ModonomiconBookEntry> = mutableListOf()
    /**
     * Empty until entryMap(...) is called; each call replaces the whole array.
     */
    var entryMap: Array<String> = emptyArray()
    /**
     * These settings stay null until a caller assigns them; null means the value was never set on
     * this category.
     */
    var sortNumber: Int? = null
    var displayMode: BookDisplayMode? = null
    var background: ResourceLocation? = null
    var entryTextures: ResourceLocation? = null
    var backgroundWidth: Int? = null
    var backgroundHeight: Int? = null
    var maxScrollX: Int? = null
    var maxScrollY: Int? = null
    var showCategoryButton: Boolean? = null
    var customize: (BookCategoryModel.() -> Unit)? = null

    /**
     * Copies the vararg into a fresh array, so a later call overwrites earlier rows instead of
     * adding to them.
     */
    fun entryMap(vararg rows: String) {
        entryMap = arrayOf(*rows)
    }

    fun entry(
        saveName: String,
        name: String,
        icon: ItemLike,
        mapKey: Char? = null,
        configure: ModonomiconBookEntry.() -> Unit
    ): ModonomiconBookEntry = addEntry(saveName, name, ModonomiconIcon.ItemLikeIcon(icon), mapKey, configure)

    /**
     * Adapts the Consumer to a receiver lambda, so Java callers reach the same addEntry checks;
     * mapKey must be passed here, though null is allowed.
     */
    fun entry(
        saveName: String,
        name: String,
        icon: ItemLike,
        mapKey: Char?,
        configure: Consumer<ModonomiconBookEntry>
    ): ModonomiconBookEntry = entry(saveName, name, icon, mapKey) { configure.accept(this) }

    fun entry(
        saveName: String,
        name: String,
        icon: ItemStack,
        mapKey: Char? = null,
        configure: ModonomiconBookEntry.() -> Unit
    ): ModonomiconBookEntry = addEntry(saveName, name, ModonomiconIcon.ItemStackIcon(icon), mapKey, configure)

    fun entry(
        saveName: String,
        name: String,
        icon: ItemStack,
        mapKey: Char?,
        configure: Consumer<ModonomiconBookEntry>
    ): ModonomiconBookEntry = entry(saveName, name, icon, mapKey) { configure.accept(this) }

    fun entry(
        saveName: String,
        name: String,
        icon: ResourceLocation,
        mapKey: Char? = null,
        configure: ModonomiconBookEntry.() -> Unit
    ): ModonomiconBookEntry = addEntry(saveName, name, ModonomiconIcon.TextureIcon(icon), mapKey, configure)

    fun entry(
        saveName: String,
        name: String,
        icon: ResourceLocation,
        mapKey: Char?,
        configure: Consumer<ModonomiconBookEntry>
    ): ModonomiconBookEntry = entry(saveName, name, icon, mapKey) { configure.accept(this) }

    private fun addEntry(
        saveName: String,
        name: String,
        icon: ModonomiconIcon,
        mapKey: Char?,
        configure: ModonomiconBookEntry.() -> Unit
    ): ModonomiconBookEntry {
        // A repeated saveName throws IllegalArgumentException before any entry is built.
        require(entries.none { it.saveName == saveName }) {
            "Duplicate entry '$saveName' in category '${this.saveName}'"
        }
        // A null key skips this check, so many entries may have no key; a second entry keyed 'a'
        // would throw.
        require(mapKey == null || entries.none { it.mapKey == mapKey }) {
            "Duplicate map key '$mapKey' in category '${this.saveName}'"
        }

        return ModonomiconBookEntry(
            category = this,
            saveName = saveName,
            name = name,
            icon = icon,
            mapKey = mapKey,
        ).also { entry ->
            entry.definition = configure
            // The entry is appended only after both checks pass, so a failed require leaves
            // entries unchanged.
            entries.add(entry)
        }
    }

}
