/*
 * A subclass supplies the DeferredRegister, and register adds entries to it lazily. The factory
 * runs, and the block is fetched with get(), only when the register fires during registration.
 */
package dev.galberio.mods.aaron.registry

import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockState
import net.neoforged.neoforge.registries.DeferredBlock
import net.neoforged.neoforge.registries.DeferredHolder
import net.neoforged.neoforge.registries.DeferredRegister

abstract class AaronBlockEntityTypeRegistry {

    /**
     * Must be registered on the mod event bus, or the holders returned by register never resolve.
     */
    abstract val blockEntityRegistry: DeferredRegister<BlockEntityType<*>>

    /**
     * Registers a block entity type made by factory and valid only for block.
     */
    fun <T : BlockEntity> register(
        name: String,
        factory: (BlockPos, BlockState) -> T,
        block: DeferredBlock<*>
    ): DeferredHolder<BlockEntityType<*>, BlockEntityType<T>> =
        blockEntityRegistry.register(name) { BlockEntityType.Builder.of(factory, block.get()).build(null) }

}
