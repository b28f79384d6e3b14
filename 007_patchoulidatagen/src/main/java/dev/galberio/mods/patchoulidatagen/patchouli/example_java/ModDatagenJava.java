/*
 * Registers a GatherDataEvent handler on the mod event bus that adds the Java Patchouli example
 * provider and then hands the same event to ModonomiconDatagenKt.onGatherData.
 */
package dev.galberio.mods.patchoulidatagen.patchouli.example_java;

import dev.galberio.mods.patchoulidatagen.modonomicon.example_kt.ModonomiconDatagenKt;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.data.event.GatherDataEvent;

@EventBusSubscriber(modid = "patchoulidatagen", bus = EventBusSubscriber.Bus.MOD)
public final class ModDatagenJava {

    private ModDatagenJava() {
    }

    @SubscribeEvent
    public static void onGatherData(GatherDataEvent event) {
        // join blocks until the lookup provider future completes, because the provider constructor
        // needs the resolved registries.
        var provider = new ExampleBookProviderJava(
                event.getGenerator(),
                event.getLookupProvider().join(),
                "example_book_java"
        );

        // includeClient makes this provider run only when client data is being generated.
        event.getGenerator().addProvider(event.includeClient(), provider);
        ModonomiconDatagenKt.onGatherData(event);
    }

}
