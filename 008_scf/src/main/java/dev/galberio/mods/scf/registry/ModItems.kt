/*
 * Owns the mod's item register, exposed to the base item registry and shared with ModBlocks; it
 * declares no items itself.
 */
package dev.galberio.mods.scf.registry

import dev.galberio.mods.aaron.registry.AaronItemRegistry
import net.neoforged.neoforge.registries.DeferredRegister

object ModItems : AaronItemRegistry() {

    val ITEM_REGISTRY: DeferredRegister.Items = DeferredRegister.createItems("superior_crafting_frame")

    override val itemRegistry: DeferredRegister.Items
        get() = ITEM_REGISTRY

}
