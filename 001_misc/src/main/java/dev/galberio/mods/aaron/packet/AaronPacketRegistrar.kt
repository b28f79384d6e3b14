package dev.galberio.mods.aaron.packet

import net.minecraft.network.RegistryFriendlyByteBuf
import net.minecraft.network.codec.StreamCodec
import net.minecraft.network.protocol.common.custom.CustomPacketPayload
import net.neoforged.neoforge.network.registration.PayloadRegistrar

interface AaronPacketRegistrar {

    /**
     * Registers a payload sent to the server, handled there by the packet itself.
     */
    fun <T : AaronPacket> PayloadRegistrar.toServer(
        type: CustomPacketPayload.Type<T>,
        codec: StreamCodec<in RegistryFriendlyByteBuf, T>
    ): PayloadRegistrar = playToServer(type, codec) { packet, context -> packet.handle(context) }

}
