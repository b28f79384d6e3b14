// Stand-in for Minecraft (not served here): a goat horn's sound, known by its registry id.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Instrument {
    /** A holder is written as its registry id; an unregistered one cannot be. */
    public static final Codec<Holder<Instrument>> CODEC = Codec.STRING.xmap(
        id -> BuiltInRegistries.INSTRUMENT.getHolder(ResourceLocation.parse(id)).orElseThrow(),
        holder -> holder.unwrapKey().orElseThrow().location().toString());
}
