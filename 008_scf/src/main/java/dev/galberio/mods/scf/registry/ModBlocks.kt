/*
 * Holds the mod's block register and registers the crafting frame block, handing the base registry
 * ModItems's item register as its item target.
 */
package dev.galberio.mods.scf.registry

import dev.galberio.mods.aaron.registry.AaronBlockRegistry
import dev.galberio.mods.scf.block.CraftingFrameBlock
import net.neoforged.neoforge.registries.DeferredBlock
import net.neoforged.neoforge.registries.DeferredRegister

object ModBlocks : AaronBlockRegistry() {

    /**
     * Like the block entity register, this must be initialized before CRAFTING_FRAME below.
     */
    val BLOCK_REGISTRY: DeferredRegister.Blocks = DeferredRegister.createBlocks("superior_crafting_frame")

    override val blockRegistry: DeferredRegister.Blocks
        get() = BLOCK_REGISTRY

    override val itemRegistry: DeferredRegister.Items
        get() = ModItems.ITEM_REGISTRY

    val CRAFTING_FRAME: DeferredBlock<CraftingFrameBlock> = registerBlock(
        "crafting_frame",
    ) {
        CraftingFrameBlock()
    }

}
