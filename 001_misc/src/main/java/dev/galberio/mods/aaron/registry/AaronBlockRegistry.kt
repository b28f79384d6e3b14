/*
 * registerBlock puts the block in blockRegistry and then a block item of the same name in
 * itemRegistry. The item uses default item properties, and both registers must be on the mod event
 * bus.
 */
package dev.galberio.mods.aaron.registry

import net.minecraft.world.level.block.Block
import net.neoforged.neoforge.registries.DeferredBlock
import net.neoforged.neoforge.registries.DeferredRegister

abstract class AaronBlockRegistry {

    abstract val blockRegistry: DeferredRegister.Blocks

    abstract val itemRegistry: DeferredRegister.Items

    /**
     * Registers the block and, under the same name, its block item.
     */
    fun <T : Block> registerBlock(name: String, supplier: () -> T): DeferredBlock<T> =
        blockRegistry.register(name, supplier).also { itemRegistry.registerSimpleBlockItem(name, it) }

}
