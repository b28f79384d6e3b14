/*
 * Gives subclasses client sync through vanilla's block update path. getUpdateTag supplies the
 * data, and getUpdatePacket wraps that same tag. setChanged asks the level to send it when the
 * subclass's flag is set.
 */
package dev.galberio.mods.aaron.block_entity

import net.minecraft.core.BlockPos
import net.minecraft.core.HolderLookup
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.protocol.Packet
import net.minecraft.network.protocol.game.ClientGamePacketListener
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockState

/**
 * A block entity whose saved data also goes to clients: with its chunk, and, when syncImmediately,
 * each time it is marked changed.
 */
abstract class SyncingBlockEntity(
    type: BlockEntityType<*>,
    pos: BlockPos,
    blockState: BlockState
) : BlockEntity(type, pos, blockState) {

    /**
     * Read on every setChanged call, so a subclass may compute it from its own state and turn
     * immediate syncing on or off at runtime.
     */
    abstract val syncImmediately: Boolean

    /**
     * saveWithoutMetadata leaves out the id and position, so clients get only the fields the
     * subclass saves.
     */
    override fun getUpdateTag(registries: HolderLookup.Provider): CompoundTag = saveWithoutMetadata(registries)

    /**
     * ClientboundBlockEntityDataPacket.create(this) fills the packet from getUpdateTag above.
     */
    override fun getUpdatePacket(): Packet<ClientGamePacketListener> = ClientboundBlockEntityDataPacket.create(this)

    override fun setChanged() {
        super.setChanged()
        // The entity is marked dirty first, then the update is sent. While level is null nothing
        // is sent. UPDATE_CLIENTS notifies clients only, with no neighbour updates.
        if (syncImmediately) level?.sendBlockUpdated(blockPos, blockState, blockState, Block.UPDATE_CLIENTS)
    }

}
