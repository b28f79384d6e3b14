/*
 * Holds the item DeferredRegister a subclass supplies, for use on the mod bus.
 */
package dev.galberio.mods.aaron.registry

import net.neoforged.neoforge.registries.DeferredRegister

abstract class AaronItemRegistry {

    abstract val itemRegistry: DeferredRegister.Items

}
