// Stand-in for Minecraft (not served here): the vanilla blocks the project names.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Blocks {
    public static final Block AIR = register("air", new Block());

    /** Loads the vanilla entries into their registry. */
    public static void bootstrap() {}

    static <B extends Block> B register(String id, B block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(id), block);
    }
}
