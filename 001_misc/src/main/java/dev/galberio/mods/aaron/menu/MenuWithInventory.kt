package dev.galberio.mods.aaron.menu

import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.MenuType

/**
 * A menu that shows the player's inventory beside its own container.
 */
abstract class MenuWithInventory(
    menuType: MenuType<*>?,
    containerId: Int,
    protected val playerInventory: Inventory
) : AbstractContainerMenu(menuType, containerId)
