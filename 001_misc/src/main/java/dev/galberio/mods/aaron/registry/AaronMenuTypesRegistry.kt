/*
 * register adds menu types to the subclass's DeferredRegister. registerScreens must then bind each
 * type to a screen in the client event, or that menu opens no screen.
 */
package dev.galberio.mods.aaron.registry

import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.MenuType
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent
import net.neoforged.neoforge.registries.DeferredHolder
import net.neoforged.neoforge.registries.DeferredRegister

abstract class AaronMenuTypesRegistry {

    abstract val menuTypeRegistry: DeferredRegister<MenuType<*>>

    /**
     * The supplier runs only when the register fires, so the MenuType is built then, not at this
     * call.
     */
    fun <T : AbstractContainerMenu> register(
        name: String,
        supplier: () -> MenuType<T>
    ): DeferredHolder<MenuType<*>, MenuType<T>> = menuTypeRegistry.register(name, supplier)

    /**
     * Binds each menu type to its screen; runs on the client only.
     */
    abstract fun registerScreens(event: RegisterMenuScreensEvent)

}
