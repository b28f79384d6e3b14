package dev.galberio.mods.aaron.menu

import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.MenuType
import net.minecraft.world.inventory.Slot

/**
 * A menu that shows the player's inventory beside its own container.
 */
abstract class MenuWithInventory(
    menuType: MenuType<*>?,
    containerId: Int,
    protected val playerInventory: Inventory
) : AbstractContainerMenu(menuType, containerId) {

    /**
     * Adds the player's 36 slots as menu indices 0-35 (index i shows inventory slot i: the three
     * rows from y, the hotbar 58 below y), then the container's slots.
     */
    protected fun addSlots(y: Int) {
        for (i in 0 until Inventory.INVENTORY_SIZE) {
            addSlot(Slot(playerInventory, i, 8 + i % 9 * 18, if (i < 9) y + 58 else y + (i / 9 - 1) * 18))
        }
        addContainerSlots()
    }

    protected open fun addContainerSlots() {}

}
