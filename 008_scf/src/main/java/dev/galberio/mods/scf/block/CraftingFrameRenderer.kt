package dev.galberio.mods.scf.block

import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.math.Axis
import dev.galberio.mods.aaron.misc.AaronDsls
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider
import net.minecraft.client.renderer.texture.OverlayTexture
import net.minecraft.core.Direction
import net.minecraft.world.item.ItemDisplayContext

/**
 * Draws the frame's output stack as an item on the face of the block it hangs from.
 */
class CraftingFrameRenderer(context: BlockEntityRendererProvider.Context) : BlockEntityRenderer<CraftingFrameBlockEntity> {

    private val itemRenderer = context.itemRenderer

    override fun render(
        blockEntity: CraftingFrameBlockEntity,
        partialTick: Float,
        poseStack: PoseStack,
        bufferSource: MultiBufferSource,
        packedLight: Int,
        packedOverlay: Int
    ) {
        val outputStack = blockEntity.outputStack
        // An empty output draws nothing, so frames without a recipe stay blank.
        if (outputStack.isEmpty) return

        val supportDirection = blockEntity.blockDirection
        // The item points away from the block it is attached to.
        val openDirection = supportDirection.opposite

        with(AaronDsls) {
            poseStack.apply {
                withPose {
                    // Move from the block's center toward the supporting face
                    translate(
                        0.5 + supportDirection.stepX * ITEM_OFFSET,
                        0.5 + supportDirection.stepY * ITEM_OFFSET,
                        0.5 + supportDirection.stepZ * ITEM_OFFSET
                    )
                    // Rotate so the item faces the open direction
                    rotateToFace(openDirection, this)
                    // Rotate so the item lines up with the block's horizontal facing on the top/bottom
                    rotateTopToward(openDirection, blockEntity.horizontalDirection, this)
                    // Scale down a bit
                    scale(0.65f, 0.65f, 0.65f)
                    // The last argument is the render seed; the packed block position cut to an
                    // int gives each frame a seed that stays the same every frame.
                    itemRenderer.renderStatic(
                        outputStack,
                        ItemDisplayContext.FIXED,
                        packedLight,
                        OverlayTexture.NO_OVERLAY,
                        poseStack,
                        bufferSource,
                        blockEntity.level,
                        blockEntity.blockPos.asLong().toInt()
                    )
                }
            }
        }
    }

    private fun rotateToFace(direction: Direction, poseStack: PoseStack) {
        // Rotates the pose so the item faces the given direction
        when (direction) {
            // NORTH is the unrotated orientation, so it needs no turn.
            Direction.NORTH -> Unit
            Direction.SOUTH -> poseStack.mulPose(Axis.YP.rotationDegrees(180f))
            Direction.WEST -> poseStack.mulPose(Axis.YP.rotationDegrees(90f))
            Direction.EAST -> poseStack.mulPose(Axis.YP.rotationDegrees(-90f))
            Direction.DOWN -> poseStack.mulPose(Axis.XP.rotationDegrees(-90f))
            Direction.UP -> poseStack.mulPose(Axis.XP.rotationDegrees(90f))
        }
    }

    // Rotates about Z so the item lines up with the block's horizontal facing when the frame
    // is on a floor or ceiling. Other open directions get no extra rotation.
    private fun rotateTopToward(openDirection: Direction, horizontalDirection: Direction, poseStack: PoseStack) {
        // The UP and DOWN tables are mirrored: SOUTH is the zero angle for UP, NORTH for DOWN. A
        // vertical horizontal direction falls through to 0.
        val angle = when (openDirection) {
            Direction.UP -> when (horizontalDirection) {
                Direction.SOUTH -> 0f
                Direction.NORTH -> 180f
                Direction.EAST -> 270f
                Direction.WEST -> 90f
                else -> 0f
            }
            Direction.DOWN -> when (horizontalDirection) {
                Direction.NORTH -> 0f
                Direction.SOUTH -> 180f
                Direction.WEST -> 90f
                Direction.EAST -> 270f
                else -> 0f
            }
            else -> 0f
        }
        // A zero angle would change nothing, so the multiply is skipped.
        if (angle != 0f) poseStack.mulPose(Axis.ZP.rotationDegrees(angle))
    }

    companion object {
        /**
         * 0.5 + 0.44 puts the item 0.06 from the supporting face, e.g. a floor frame (stepY -1)
         * renders at y = 0.06.
         */
        private const val ITEM_OFFSET = 0.44
    }
}
