/*
 * On the physical client only, this hooks two mod-bus registration events: menu screen
 * registration is handed to ModMenuTypes, and CraftingFrameRenderer is attached to the crafting
 * frame block entity type.
 */
package dev.galberio.mods.scf.event

import dev.galberio.mods.scf.block.CraftingFrameRenderer
import dev.galberio.mods.scf.registry.ModBlockEntityTypes
import dev.galberio.mods.scf.registry.ModMenuTypes

import net.neoforged.api.distmarker.Dist
import net.neoforged.bus.api.SubscribeEvent
import net.neoforged.fml.common.EventBusSubscriber
import net.neoforged.neoforge.client.event.EntityRenderersEvent
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent

@EventBusSubscriber(modid = "superior_crafting_frame", value = [Dist.CLIENT], bus = EventBusSubscriber.Bus.MOD)
object ClientEvents {

    @SubscribeEvent
    fun registerMenuScreens(event: RegisterMenuScreensEvent) {
        ModMenuTypes.registerScreens(event)
    }

    @SubscribeEvent
    fun registerRenderers(event: EntityRenderersEvent.RegisterRenderers) {
        // The constructor reference is the factory that builds a renderer from the context the
        // event supplies.
        event.registerBlockEntityRenderer(ModBlockEntityTypes.CRAFTING_FRAME.get(), ::CraftingFrameRenderer)
    }

}
