// Stand-in for Minecraft (not served here): the vanilla sounds the project plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent CRAFTER_CRAFT = register("block.crafter.craft"), CRAFTER_FAIL = register("block.crafter.fail");

    private static SoundEvent register(String id) { return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(id)); }
}
