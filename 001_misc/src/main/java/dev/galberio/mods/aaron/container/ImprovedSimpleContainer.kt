package dev.galberio.mods.aaron.container

import net.minecraft.world.Container
import net.minecraft.world.SimpleContainer
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.block.entity.BlockEntity

/**
 * A SimpleContainer kept by a block entity: a change marks the block entity changed, and a player
 * may use it while near the block.
 */
open class ImprovedSimpleContainer(private val blockEntity: BlockEntity, size: Int) : SimpleContainer(size) {

    override fun setChanged() {
        super.setChanged()
        blockEntity.setChanged()
    }

    override fun stillValid(player: Player): Boolean = Container.stillValidBlockEntity(blockEntity, player)

}
