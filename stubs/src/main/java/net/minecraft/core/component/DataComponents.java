// Stand-in for Minecraft (not served here): the vanilla data component types the project names.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Instrument;

/**
 * Two types, each with only a save codec; the game's also carry network codecs.
 */
public final class DataComponents {
    public static final DataComponentType<Component> ITEM_NAME = register("item_name", ComponentSerialization.CODEC);
    public static final DataComponentType<Holder<Instrument>> INSTRUMENT = register("instrument", Instrument.CODEC);

    private static <T> DataComponentType<T> register(String id, Codec<T> codec) {
        return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, ResourceLocation.withDefaultNamespace(id), new DataComponentType<>(codec));
    }
}
