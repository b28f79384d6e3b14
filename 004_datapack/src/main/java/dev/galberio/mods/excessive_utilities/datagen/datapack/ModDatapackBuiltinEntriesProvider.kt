/*
 * Collects the mod's datagen bootstrap code for damage types, enchantments, level stems and
 * dimension types into one RegistrySetBuilder. NeoForge's DatapackBuiltinEntriesProvider then
 * writes the resulting entries as datapack JSON once the registry lookup future completes, keeping
 * only the excessive_utilities namespace.
 */
package dev.galberio.mods.excessive_utilities.datagen.datapack

import java.util.concurrent.CompletableFuture

import net.minecraft.core.HolderLookup
import net.minecraft.core.RegistrySetBuilder
import net.minecraft.core.registries.Registries
import net.minecraft.data.PackOutput
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider

class ModDatapackBuiltinEntriesProvider(
    output: PackOutput,
    registries: CompletableFuture<HolderLookup.Provider>
) : DatapackBuiltinEntriesProvider(
    output,
    registries,
    BUILDER,
    setOf("excessive_utilities")
) {

    companion object {
        /**
         * Each lambda only registers its bootstrap callback; none runs until the provider builds
         * the registry set.
         */
        val BUILDER: RegistrySetBuilder = RegistrySetBuilder()
            .add(Registries.DAMAGE_TYPE) { context ->
                ModDamageTypeProvider.bootstrap(context)
            }
            .add(Registries.ENCHANTMENT) { context ->
                ModEnchantmentProvider.bootstrap(context)
            }
            .add(Registries.LEVEL_STEM) { context ->
                ModDimensionProvider.bootstrapLevelStem(context)
            }
            .add(Registries.DIMENSION_TYPE) { context ->
                ModDimensionProvider.bootstrapType(context)
            }
    }
}
