/*
 * Runs on both sides through the mod event bus: payload registration is handed to
 * ModPacketHandler, and the crafting frame block is added to the Functional Blocks creative tab.
 */
package dev.galberio.mods.scf.event

import dev.galberio.mods.scf.packet.ModPacketHandler
import dev.galberio.mods.scf.registry.ModBlocks

import net.minecraft.world.item.CreativeModeTabs
import net.neoforged.bus.api.SubscribeEvent
import net.neoforged.fml.common.EventBusSubscriber
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent

@EventBusSubscriber(modid = "superior_crafting_frame", bus = EventBusSubscriber.Bus.MOD)
object CommonEvents {

    @SubscribeEvent
    fun registerPayloads(event: RegisterPayloadHandlersEvent) {
        ModPacketHandler.registerPayloads(event)
    }

    @SubscribeEvent
    fun addToCreativeTab(event: BuildCreativeModeTabContentsEvent) {
        // The event fires once for each tab being built, so this check keeps the block out of
        // every other tab.
        if (event.tabKey == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
            event.accept(ModBlocks.CRAFTING_FRAME)
        }
    }

}
