/*
 * Holds one Patchouli book category and builds its JSON object. The text, icon and book are fixed
 * at construction. The sort number, secret flag and parent can be set later and go through
 * addIfNotNull; the parent is written as its id.
 */
package dev.galberio.mods.patchoulidatagen.patchouli.book_element

import com.google.gson.JsonObject

import dev.galberio.mods.patchoulidatagen.patchouli.dsl.PatchouliDsl
import dev.galberio.mods.patchoulidatagen.patchouli.util.Util
import dev.galberio.mods.patchoulidatagen.patchouli.util.Util.addIfNotNull

import net.minecraft.core.HolderLookup
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike

@PatchouliDsl
class PatchouliBookCategory(
    val book: PatchouliBook,
    override val saveName: String,
    val name: String,
    val description: String,
    val icon: Any,
    parent: PatchouliBookCategory? = null
) : PatchouliBookElement {

    var sortNumber: Int? = null
    var secret: Boolean? = null

    var parent: PatchouliBookCategory? = parent
        set(value) {
            // This runs only on later assignment, because the constructor's parent initializer
            // bypasses the setter. The comparison is by identity, so an equal but distinct book
            // fails.
            require(value == null || value.book === book) {
                "Parent category belongs to another book"
            }
            field = value
        }

    /**
     * Computed on every read, for example namespace "mymod" with saveName "tools" gives
     * mymod:tools.
     */
    val id: ResourceLocation
        get() = ResourceLocation.fromNamespaceAndPath(book.namespace, saveName)

    override fun toJson(registries: HolderLookup.Provider): JsonObject {
        return JsonObject().apply {
            addProperty("name", name)
            addProperty("description", description)
            // Any icon other than an ItemLike or an ItemStack throws IllegalStateException.
            addProperty(
                "icon", when (icon) {
                    is ItemLike -> Util.encodeItem(icon)
                    is ItemStack -> Util.encodeItemStack(icon, registries)
                    else -> error("Unsupported category icon: ${icon::class.simpleName}")
                }
            )
            addIfNotNull("sortnum", sortNumber)
            addIfNotNull("secret", secret)
            // Uses the parent's current id string.
            addIfNotNull("parent", parent?.id?.toString())
        }
    }
}
