/*
 * Registers the mod's data providers when GatherDataEvent fires on the mod bus. The language and
 * blockstate/model providers run only for client data. The loot table and recipe providers run
 * only for server data. All four write into the generator's shared pack output.
 */
package dev.galberio.mods.scf.datagen

import net.neoforged.bus.api.SubscribeEvent
import net.neoforged.fml.common.EventBusSubscriber
import net.neoforged.neoforge.data.event.GatherDataEvent

@EventBusSubscriber(modid = "superior_crafting_frame", bus = EventBusSubscriber.Bus.MOD)
object ModDataGen {

    @SubscribeEvent
    fun gatherData(event: GatherDataEvent) {
        val generator = event.generator
        val packOutput = generator.packOutput

        generator.addProvider(
            event.includeClient(),
            ModLanguageProvider(packOutput)
        )

        // The existing-file helper is needed so the parent model block/block can be resolved as an
        // existing file.
        generator.addProvider(
            event.includeClient(),
            ModBlockStateProvider(packOutput, event.existingFileHelper)
        )

        generator.addProvider(
            event.includeServer(),
            ModLootTableProvider.create(packOutput, event.lookupProvider)
        )

        generator.addProvider(
            event.includeServer(),
            ModRecipeProvider(packOutput, event.lookupProvider)
        )
    }

}
