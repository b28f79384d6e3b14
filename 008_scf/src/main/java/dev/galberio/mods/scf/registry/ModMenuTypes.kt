/*
 * Registers the crafting frame menu type and, on the client, binds that type to its screen.
 */
package dev.galberio.mods.scf.registry

import dev.galberio.mods.aaron.registry.AaronMenuTypesRegistry
import dev.galberio.mods.scf.menu.CraftingFrameMenu
import dev.galberio.mods.scf.menu.CraftingFrameScreen
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.world.inventory.MenuType
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension
import net.neoforged.neoforge.registries.DeferredHolder
import net.neoforged.neoforge.registries.DeferredRegister

object ModMenuTypes : AaronMenuTypesRegistry() {

    val MENU_TYPE_REGISTRY: DeferredRegister<MenuType<*>> = DeferredRegister.create(
        BuiltInRegistries.MENU,
        "superior_crafting_frame"
    )

    override val menuTypeRegistry: DeferredRegister<MenuType<*>>
        get() = MENU_TYPE_REGISTRY

    val CRAFTING_FRAME: DeferredHolder<MenuType<*>, MenuType<CraftingFrameMenu>> = register(
        "crafting_frame"
    ) {
        // The NeoForge extension builds the client-side menu through fromNetwork, which receives
        // the extra data the server writes when opening the menu.
        IMenuTypeExtension.create(CraftingFrameMenu::fromNetwork)
    }

    override fun registerScreens(event: RegisterMenuScreensEvent) {
        // get() resolves the deferred holder, which works here because screen registration runs
        // after menu types are registered.
        event.register(CRAFTING_FRAME.get(), ::CraftingFrameScreen)
    }

}
