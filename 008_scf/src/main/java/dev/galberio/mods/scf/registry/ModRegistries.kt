/*
 * Attaches all four deferred registers to the mod event bus so their entries get registered; call
 * this once, during mod construction.
 */
package dev.galberio.mods.scf.registry

import net.neoforged.bus.api.IEventBus

object ModRegistries {

    fun register(modBus: IEventBus) {
        ModItems.ITEM_REGISTRY.register(modBus)
        ModBlocks.BLOCK_REGISTRY.register(modBus)

        ModBlockEntityTypes.BLOCK_ENTITY_REGISTRY.register(modBus)
        ModMenuTypes.MENU_TYPE_REGISTRY.register(modBus)
    }

}
