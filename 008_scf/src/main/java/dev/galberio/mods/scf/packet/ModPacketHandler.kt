/*
 * Registers the mod's two client-to-server payloads, the crafting frame template packet and the
 * shared menu button packet, each by its type and stream codec.
 */
package dev.galberio.mods.scf.packet

import dev.galberio.mods.aaron.packet.AaronPacketRegistrar
import dev.galberio.mods.aaron.packet.c2s.ClientClickedMenuButton
import dev.galberio.mods.scf.packet.client_to_server.SetCraftingFrameTemplatePacket
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent

object ModPacketHandler : AaronPacketRegistrar {

    fun registerPayloads(event: RegisterPayloadHandlersEvent) {
        // Both payloads are registered under this version string, so changing it changes the
        // network version for both.
        val registrar = event.registrar("1")
        registrar.toServer(
            SetCraftingFrameTemplatePacket.TYPE,
            SetCraftingFrameTemplatePacket.STREAM_CODEC
        )
        registrar.toServer(ClientClickedMenuButton.TYPE, ClientClickedMenuButton.STREAM_CODEC)
    }

}
