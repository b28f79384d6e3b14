/*
 * Binds this MachineBlock subtype to DnaDecryptorBlockEntity and leaves all other block behaviour
 * to MachineBlock.
 */
package dev.galberio.mods.geneticsresequenced.block

import dev.galberio.mods.geneticsresequenced.block.base.MachineBlock
import dev.galberio.mods.geneticsresequenced.block_entity.DnaDecryptorBlockEntity
import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockState

class DnaDecryptorBlock : MachineBlock() {

	/**
	 * The game calls this for each placed or loaded block, so every position gets a new entity.
	 */
	override fun newBlockEntity(
		pos: BlockPos,
		state: BlockState
	): BlockEntity = DnaDecryptorBlockEntity(pos, state)

}
