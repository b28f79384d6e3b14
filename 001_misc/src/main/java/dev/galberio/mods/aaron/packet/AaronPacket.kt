package dev.galberio.mods.aaron.packet

import net.minecraft.network.protocol.common.custom.CustomPacketPayload
import net.minecraft.resources.ResourceLocation
import net.neoforged.neoforge.network.PacketDistributor
import net.neoforged.neoforge.network.handling.IPayloadContext

/**
 * A payload that handles itself once its type is registered through AaronPacketRegistrar.
 */
abstract class AaronPacket : CustomPacketPayload {

    protected open fun handleOnServer(context: IPayloadContext) {}

    /**
     * Called by the handler AaronPacketRegistrar registers.
     */
    fun handle(context: IPayloadContext) = handleOnServer(context)

    fun messageServer() = PacketDistributor.sendToServer(this)

    companion object {
        fun <T : CustomPacketPayload> makeType(namespace: String, path: String): CustomPacketPayload.Type<T> =
            CustomPacketPayload.Type(ResourceLocation.fromNamespaceAndPath(namespace, path))
    }

}
