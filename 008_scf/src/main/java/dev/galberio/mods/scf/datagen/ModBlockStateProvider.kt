/*
 * Generates the crafting frame's block model, its blockstate variants and its item model during
 * data generation. registerStatesAndModels first builds one thin, flat model. It then maps every
 * combination of horizontal facing and vertical rotation onto that same model through x and y
 * rotations. horizontalRotation supplies the yaw, and downRotation supplies it for face-down
 * states.
 */
package dev.galberio.mods.scf.datagen

import dev.galberio.mods.aaron.misc.AaronDsls
import dev.galberio.mods.scf.block.CraftingFrameBlock
import dev.galberio.mods.scf.registry.ModBlocks
import net.minecraft.core.Direction
import net.minecraft.data.PackOutput
import net.neoforged.neoforge.client.model.generators.BlockStateProvider
import net.neoforged.neoforge.client.model.generators.ConfiguredModel
import net.neoforged.neoforge.common.data.ExistingFileHelper

class ModBlockStateProvider(
    output: PackOutput,
    existingFileHelper: ExistingFileHelper
) : BlockStateProvider(
    output,
    "superior_crafting_frame",
    existingFileHelper
) {
    override fun registerStatesAndModels() {
        val craftingFrame = ModBlocks.CRAFTING_FRAME.get()

        val frameTexture = modLoc("block/crafting_frame_background")
        val model = AaronDsls.run {
            models().getBuilder("crafting_frame")
                .parent(models().getExistingFile(mcLoc("block/block")))
                .texture("particle", frameTexture)
                .texture("frame", frameTexture)
                .element {
                    // The element spans 2 to 14 on x and y and 0 to 1 on z, so it forms a 12 by 12
                    // plate one pixel thick lying against the z=0 side of the block.
                    from(2f, 2f, 0f)
                    to(14f, 14f, 1f)

                    // All six faces use #frame, which resolves to frameTexture; the particle
                    // texture is set to the same image so break particles match.
                    allFaces { _, face ->
                        face.texture("#frame")
                    }
                }
        }

        getVariantBuilder(craftingFrame)
            .forAllStates { state ->
                val direction = state.getValue(CraftingFrameBlock.HORIZONTAL_FACING)
                val verticalRotation = state.getValue(CraftingFrameBlock.VERTICAL_ROTATION)

                val configuredModel = ConfiguredModel.builder().modelFile(model)

                // Pitch comes from the vertical rotation: DOWN tilts by 90, UP by 270, and any
                // other value keeps the plate upright and only turns it. For example, EAST with
                // DOWN gives x=90 and y=(90+180)%360=270.
                when (verticalRotation) {
                    Direction.DOWN -> {
                        configuredModel.rotationX(90)
                            .rotationY(downRotation(direction))
                    }

                    Direction.UP -> {
                        configuredModel.rotationX(270)
                            .rotationY(horizontalRotation(direction))
                    }

                    else -> {
                        configuredModel.rotationY(horizontalRotation(direction))
                    }
                }

                configuredModel.build()
            }

        // The item reuses the block model, so the item shows the same thin plate.
        simpleBlockItem(craftingFrame, model)
    }

    private fun horizontalRotation(direction: Direction): Int {
        return when (direction) {
            // NORTH is the unrotated model; a vertical direction reaching this method throws and
            // aborts data generation.
            Direction.NORTH -> 0
            Direction.EAST -> 90
            Direction.SOUTH -> 180
            Direction.WEST -> 270
            else -> error("Expected a horizontal direction, got $direction")
        }
    }

    // Flipping the model face-down mirrors it, so the yaw is offset by half a turn
    private fun downRotation(direction: Direction): Int {
        // For example, WEST gives (270+180)%360=90, and the modulo keeps every result within 0 to
        // 270.
        return (horizontalRotation(direction) + 180) % 360
    }

}
