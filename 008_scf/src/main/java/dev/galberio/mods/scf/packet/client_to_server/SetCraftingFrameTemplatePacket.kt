/*
 * Carries a list of item stacks from client to server and applies it as the template of the
 * player's open crafting frame menu; the stream codec writes the list and rebuilds the packet
 * through its constructor.
 */
package dev.galberio.mods.scf.packet.client_to_server

import dev.galberio.mods.aaron.packet.AaronPacket
import dev.galberio.mods.scf.menu.CraftingFrameMenu
import net.minecraft.network.RegistryFriendlyByteBuf
import net.minecraft.network.codec.StreamCodec
import net.minecraft.network.protocol.common.custom.CustomPacketPayload
import net.minecraft.world.item.ItemStack
import net.neoforged.neoforge.network.handling.IPayloadContext

class SetCraftingFrameTemplatePacket(
    val stacks: List<ItemStack>
) : AaronPacket() {

    override protected fun handleOnServer(context: IPayloadContext) {
        val serverPlayer = context.player()

        val menu = serverPlayer.containerMenu
        // A packet that arrives while another menu or no menu is open is dropped silently.
        if (menu !is CraftingFrameMenu) return

        menu.setTemplate(stacks)
    }

    override fun type(): CustomPacketPayload.Type<out CustomPacketPayload> = TYPE

    companion object {
        val TYPE: CustomPacketPayload.Type<SetCraftingFrameTemplatePacket> =
            AaronPacket.makeType("superior_crafting_frame", "set_crafting_frame_template")

        /**
         * The optional-list codec allows empty stacks, so empty entries keep their position in the
         * list.
         */
        val STREAM_CODEC: StreamCodec<RegistryFriendlyByteBuf, SetCraftingFrameTemplatePacket> = StreamCodec.composite(
            ItemStack.OPTIONAL_LIST_STREAM_CODEC,
            SetCraftingFrameTemplatePacket::stacks,
            ::SetCraftingFrameTemplatePacket
        )
    }

}
