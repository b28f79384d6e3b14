/*
 * The client builds the packet with a button id and sends it. STREAM_CODEC writes the id as a
 * VarInt and rebuilds the packet on the server. There handleOnServer passes the id to the player's
 * open menu. TYPE must be registered with this codec, for example through
 * AaronPacketRegistrar.toServer.
 */
package dev.galberio.mods.aaron.packet.c2s

import dev.galberio.mods.aaron.menu.MenuWithButtons
import dev.galberio.mods.aaron.packet.AaronPacket
import io.netty.buffer.ByteBuf
import net.minecraft.network.codec.ByteBufCodecs
import net.minecraft.network.codec.StreamCodec
import net.minecraft.network.protocol.common.custom.CustomPacketPayload
import net.neoforged.neoforge.network.handling.IPayloadContext

/**
 * Tells the server that the player pressed a button of the open menu.
 */
class ClientClickedMenuButton(val buttonId: Int) : AaronPacket() {

    /**
     * If the open menu is not a MenuWithButtons, the press is dropped silently. The id is passed
     * on as received, so range checks belong to the menu.
     */
    override fun handleOnServer(context: IPayloadContext) {
        (context.player().containerMenu as? MenuWithButtons)?.handleButtonPressed(buttonId)
    }

    override fun type(): CustomPacketPayload.Type<out CustomPacketPayload> = TYPE

    companion object {
        val TYPE: CustomPacketPayload.Type<ClientClickedMenuButton> = makeType("aaron", "clicked_menu_button")

        /**
         * As a VarInt, ids 0 to 127 take one byte on the wire.
         */
        val STREAM_CODEC: StreamCodec<ByteBuf, ClientClickedMenuButton> = StreamCodec.composite(
            ByteBufCodecs.VAR_INT,
            ClientClickedMenuButton::buttonId,
            ::ClientClickedMenuButton
        )
    }

}
