/*
 * A thin frame block that hangs on the sturdy face of a neighbouring block and owns a
 * CraftingFrameBlockEntity. Placement turns the clicked face into two state properties, and
 * getSupportDirection recombines them into the direction of the supporting block, which
 * canSurvive, updateShape and getShape all read. If the supporting block stops offering a sturdy
 * face, the frame becomes air. On the server, using the block with an empty hand while sneaking
 * opens the block entity's menu; otherwise the block entity crafts for the player.
 */
package dev.galberio.mods.scf.block

import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.network.RegistryFriendlyByteBuf
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.context.BlockPlaceContext
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.Level
import net.minecraft.world.level.LevelAccessor
import net.minecraft.world.level.LevelReader
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.EntityBlock
import net.minecraft.world.level.block.Mirror
import net.minecraft.world.level.block.Rotation
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.block.state.StateDefinition
import net.minecraft.world.level.block.state.properties.BlockStateProperties
import net.minecraft.world.level.block.state.properties.DirectionProperty
import net.minecraft.world.level.material.PushReaction
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.shapes.CollisionContext
import net.minecraft.world.phys.shapes.Shapes
import net.minecraft.world.phys.shapes.VoxelShape

class CraftingFrameBlock :
	Block(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS).noOcclusion().pushReaction(PushReaction.DESTROY)),
	EntityBlock {
	companion object {
		/**
 * "Which horizontal direction does the front of the item face towards?"
 */
		val HORIZONTAL_FACING: DirectionProperty = BlockStateProperties.HORIZONTAL_FACING

		/**
 * "Which way does this item's plane face?"
 */
		val VERTICAL_ROTATION: DirectionProperty = DirectionProperty.create(
			"vertical_rotation",
			Direction.DOWN,
			Direction.NORTH,
			Direction.UP
		)

		/**
 * The support direction of the frame is the direction "behind" it, opposite to the side that is "holding" the items.
 */
		fun getSupportDirection(state: BlockState): Direction {
			// Example: vertical DOWN gives DOWN whatever the horizontal facing, and vertical NORTH
			// with horizontal EAST gives EAST.
			return when (state.getValue(VERTICAL_ROTATION)) {
				Direction.DOWN -> Direction.DOWN
				Direction.UP -> Direction.UP
				else -> state.getValue(HORIZONTAL_FACING)
			}
		}

		/**
		 * Folds every horizontal support into NORTH, because VERTICAL_ROTATION only allows DOWN,
		 * NORTH and UP.
		 */
		private fun getVerticalRotation(supportDirection: Direction): Direction {
			return if (supportDirection.axis.isVertical) supportDirection
			else Direction.NORTH
		}

		/**
		 * Each shape is a 12 by 12 pixel plate one pixel thick, flush with the support side;
		 * NORTH, for example, spans z from 0 to 1.
		 */
		private val SHAPES: Map<Direction, VoxelShape> = Direction.entries.associateWith { direction ->
			when (direction) {
				Direction.DOWN -> box(2.0, 0.0, 2.0, 14.0, 1.0, 14.0)
				Direction.UP -> box(2.0, 15.0, 2.0, 14.0, 16.0, 14.0)
				Direction.NORTH -> box(2.0, 2.0, 0.0, 14.0, 14.0, 1.0)
				Direction.SOUTH -> box(2.0, 2.0, 15.0, 14.0, 14.0, 16.0)
				Direction.WEST -> box(0.0, 2.0, 2.0, 1.0, 14.0, 14.0)
				Direction.EAST -> box(15.0, 2.0, 2.0, 16.0, 14.0, 14.0)
			}
		}
	}

	init {
		registerDefaultState(
			this.stateDefinition.any()
				.setValue(HORIZONTAL_FACING, Direction.NORTH)
				.setValue(VERTICAL_ROTATION, Direction.NORTH)
		)
	}

	override fun createBlockStateDefinition(builder: StateDefinition.Builder<Block, BlockState>) {
		builder.add(HORIZONTAL_FACING, VERTICAL_ROTATION)
	}

	override fun getStateForPlacement(context: BlockPlaceContext): BlockState? {
		// The support lies behind the clicked face: clicking the top of a block gives UP, so the
		// support is DOWN.
		val supportDirection = context.clickedFace.opposite

		// Floor and ceiling mounts take their front direction from the player's horizontal facing.
		val horizontal = if (supportDirection.axis.isHorizontal) supportDirection else context.horizontalDirection
		val vertical = getVerticalRotation(supportDirection)

		val state = defaultBlockState()
			.setValue(HORIZONTAL_FACING, horizontal)
			.setValue(VERTICAL_ROTATION, vertical)

		// Returning null cancels the placement when the support face is not sturdy.
		return if (state.canSurvive(context.level, context.clickedPos)) state else null
	}

	override fun canSurvive(state: BlockState, level: LevelReader, pos: BlockPos): Boolean {
		val supportDirection = getSupportDirection(state)
		val supportPos = pos.relative(supportDirection)
		// The neighbour must be sturdy on the face that touches the frame, hence the opposite
		// direction.
		return level.getBlockState(supportPos).isFaceSturdy(
			level,
			supportPos,
			supportDirection.opposite
		)
	}

	override fun updateShape(
		state: BlockState,
		direction: Direction,
		neighborState: BlockState,
		level: LevelAccessor,
		pos: BlockPos,
		neighborPos: BlockPos
	): BlockState {
		// Only updates from the support side are checked; changes to other neighbours keep the
		// frame.
		return if (direction == getSupportDirection(state) && !state.canSurvive(level, pos)) {
			Blocks.AIR.defaultBlockState()
		} else {
			super.updateShape(state, direction, neighborState, level, pos, neighborPos)
		}
	}

	override fun getShape(state: BlockState, level: BlockGetter, pos: BlockPos, context: CollisionContext): VoxelShape {
		val supportDirection = getSupportDirection(state)
		// SHAPES has an entry for every Direction, so the full-block fallback is never reached.
		return SHAPES[supportDirection] ?: Shapes.block()
	}

	/**
	 * Only HORIZONTAL_FACING turns, so floor and ceiling frames keep their support side.
	 */
	override fun rotate(state: BlockState, rotation: Rotation): BlockState =
		state.setValue(HORIZONTAL_FACING, rotation.rotate(state.getValue(HORIZONTAL_FACING)))

	@Suppress("DEPRECATION")
	override fun mirror(state: BlockState, mirror: Mirror): BlockState {
		// The mirror is expressed as the rotation that maps the current facing to its mirrored
		// facing, then applied through rotate.
		val rotation = mirror.getRotation(state.getValue(HORIZONTAL_FACING))
		return rotate(state, rotation)
	}

	override fun newBlockEntity(pos: BlockPos, state: BlockState): BlockEntity = CraftingFrameBlockEntity(pos, state)

	override fun useWithoutItem(
		state: BlockState,
		level: Level,
		pos: BlockPos,
		player: Player,
		hitResult: BlockHitResult
	): InteractionResult {
		// The client reports success without acting; the server does the work.
		if (level.isClientSide) return InteractionResult.SUCCESS

		val blockEntity = level.getBlockEntity(pos)
		if (blockEntity !is CraftingFrameBlockEntity || player !is ServerPlayer) return InteractionResult.PASS

		if (player.isShiftKeyDown) {
			// The position is written into the buffer sent with the menu-open request.
			player.openMenu(blockEntity) { buf: RegistryFriendlyByteBuf -> buf.writeBlockPos(pos) }
		} else {
			blockEntity.craft(player)
		}

		// CONSUME marks the interaction as handled on the server.
		return InteractionResult.CONSUME
	}
}
