package dev.galberio.mods.aaron.misc

import com.mojang.blaze3d.vertex.PoseStack
import net.neoforged.neoforge.client.model.generators.ModelBuilder

object AaronDsls {

    /**
     * Runs block between pushPose and popPose, so its transforms end with it.
     */
    fun PoseStack.withPose(block: PoseStack.() -> Unit) {
        pushPose()
        block()
        popPose()
    }

    /**
     * Adds one element, built by block, and returns the model builder.
     */
    fun <T : ModelBuilder<T>> T.element(block: ModelBuilder<T>.ElementBuilder.() -> Unit): T = element().apply(block).end()

}
