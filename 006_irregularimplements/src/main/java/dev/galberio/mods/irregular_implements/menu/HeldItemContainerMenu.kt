/*
 * Base for menus opened from an item in the player's hand: it works out once, at construction,
 * which hand holds the item, and keeps the menu open only while that hand still holds it. The hand
 * is found by comparing the main-hand stack with what getHeldItemStack returns.
 */
package dev.galberio.mods.irregular_implements.menu

import dev.galberio.mods.aaron.menu.MenuWithInventory
import dev.galberio.mods.aaron.misc.AaronExtensions.isItem
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.MenuType
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.neoforged.neoforge.registries.DeferredItem

abstract class HeldItemContainerMenu(
    protected val item: Item,
    menuType: MenuType<*>?,
    containerId: Int,
    playerInventory: Inventory
) : MenuWithInventory(
    menuType,
    containerId, playerInventory
) {

    /**
     * Resolves the deferred item right away with get(), so the item must already be registered
     * when the menu is built.
     */
    constructor(
        deferredItem: DeferredItem<out Item>,
        menuType: MenuType<*>?,
        containerId: Int,
        playerInventory: Inventory
    ) : this(deferredItem.get(), menuType, containerId, playerInventory)

    // The hand that was holding the item when the menu was opened
    protected val hand: InteractionHand = if (playerInventory.player.getItemInHand(InteractionHand.MAIN_HAND) === this.getHeldItemStack()) {
        // Uses identity (===): the main hand is chosen only when getHeldItemStack returns that
        // exact stack object, otherwise the off hand, even if neither hand holds the item.
        InteractionHand.MAIN_HAND
    } else {
        InteractionHand.OFF_HAND
    }

    /**
     * Prefers the main hand and falls back to the off hand without checking what it holds.
     */
    open fun getHeldItemStack(): ItemStack = if (playerInventory.player.mainHandItem.isItem(item)) {
        playerInventory.player.mainHandItem
    } else {
        playerInventory.player.offhandItem
    }

    /**
     * Checks the hand recorded at construction, so moving the item to the other hand closes the
     * menu.
     */
    override fun stillValid(player: Player): Boolean {
        return player.getItemInHand(hand).isItem(item)
    }

}
