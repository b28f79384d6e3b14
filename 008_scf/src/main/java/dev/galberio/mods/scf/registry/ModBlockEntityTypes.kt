/*
 * Declares the mod's block entity register and registers the crafting frame block entity type,
 * built from its constructor and tied to the crafting frame block.
 */
package dev.galberio.mods.scf.registry

import dev.galberio.mods.aaron.registry.AaronBlockEntityTypeRegistry
import dev.galberio.mods.scf.block.CraftingFrameBlockEntity
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.world.level.block.entity.BlockEntityType
import net.neoforged.neoforge.registries.DeferredHolder
import net.neoforged.neoforge.registries.DeferredRegister

object ModBlockEntityTypes : AaronBlockEntityTypeRegistry() {

    /**
     * Must stay above CRAFTING_FRAME: object properties initialize top to bottom, so the override
     * getter returns null until this line has run.
     */
    val BLOCK_ENTITY_REGISTRY: DeferredRegister<BlockEntityType<*>> = DeferredRegister.create(
        BuiltInRegistries.BLOCK_ENTITY_TYPE,
        "superior_crafting_frame"
    )

    override val blockEntityRegistry: DeferredRegister<BlockEntityType<*>>
        get() = BLOCK_ENTITY_REGISTRY

    val CRAFTING_FRAME: DeferredHolder<BlockEntityType<*>, BlockEntityType<CraftingFrameBlockEntity>> = register(
        "crafting_frame",
        ::CraftingFrameBlockEntity,
        ModBlocks.CRAFTING_FRAME
    )

}
