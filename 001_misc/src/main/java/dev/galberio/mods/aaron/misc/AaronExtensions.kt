/*
 * Shorthands for item checks, unchecked casts, container saving, ingredients and translatable
 * text. saveItems and loadItems meet in ContainerHelper's slot-indexed item list. Slots saved past
 * the container's size are dropped when loading.
 */
package dev.galberio.mods.aaron.misc

import net.minecraft.core.HolderLookup
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.MutableComponent
import net.minecraft.tags.TagKey
import net.minecraft.world.ContainerHelper
import net.minecraft.world.SimpleContainer
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.crafting.Ingredient
import net.minecraft.world.level.ItemLike

object AaronExtensions {

    /**
     * Compares the item only, ignoring count and components.
     */
    fun ItemStack.isItem(item: Item): Boolean = this.item == item

    /**
     * The cast is unchecked and erased, so a wrong type fails only where the result is used as a
     * concrete type, not here.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> Any?.cast(): T = this as T

    fun CompoundTag.saveItems(container: SimpleContainer, registries: HolderLookup.Provider) {
        // ContainerHelper writes only non-empty stacks, each with its slot index.
        ContainerHelper.saveAllItems(this, container.items, registries)
    }

    /**
     * Slots missing from the tag come back empty.
     */
    fun CompoundTag.loadItems(container: SimpleContainer, registries: HolderLookup.Provider) {
        // loadAllItems sets only the slots listed in the tag. Without clearing first, old stacks
        // would stay in slots that were saved empty.
        container.items.fill(ItemStack.EMPTY)
        ContainerHelper.loadAllItems(this, container.items, registries)
    }

    fun ItemLike.asIngredient(): Ingredient = Ingredient.of(this)

    fun TagKey<Item>.asIngredient(): Ingredient = Ingredient.of(this)

    /**
     * The string is a translation key, not literal text. A key with no translation is shown as the
     * key itself.
     */
    fun String.toComponent(): MutableComponent = Component.translatable(this)

}
