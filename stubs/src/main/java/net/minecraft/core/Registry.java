// Stand-in for Minecraft (not served here): ids to values, with tags.
package net.minecraft.core;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> key();
    ResourceLocation getKey(T value);
    T get(ResourceLocation id);
    Optional<Holder.Reference<T>> getHolder(ResourceLocation id);
    Holder.Reference<T> wrapAsHolder(T value);
    boolean containsKey(ResourceLocation id);
    java.util.Set<ResourceLocation> keySet();
    Stream<Pair<TagKey<T>, HolderSet.Named<T>>> getTags();
    Optional<HolderSet.Named<T>> getTag(TagKey<T> tag);

    /** Binds a tag to these values, as the game does when it loads tag files. */
    void bindTag(TagKey<T> tag, List<T> values);

    static <T> T register(Registry<? super T> registry, ResourceLocation id, T value) {
        ((MappedRegistry<? super T>) registry).register(id, value);
        return value;
    }
}
