// Stand-in for Minecraft (not served here): the vanilla instruments the project names.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class Instruments {
    public static final ResourceKey<Instrument> CALL_GOAT_HORN = register("call_goat_horn");

    /** Loads the vanilla entries into their registry. */
    public static void bootstrap() {}

    private static ResourceKey<Instrument> register(String id) {
        ResourceKey<Instrument> key = ResourceKey.create(Registries.INSTRUMENT, ResourceLocation.withDefaultNamespace(id));
        Registry.register(BuiltInRegistries.INSTRUMENT, key.location(), new Instrument());
        return key;
    }
}
