// Stand-in for NeoForge (not served here): a registry entry looked up by id once the registry holds it.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Unlike NeoForge's DeferredHolder, this stub does not implement Holder and caches nothing, so get
 * and isBound search the registry on each call.
 */
public class DeferredHolder<R, T extends R> implements Supplier<T> {
    protected final ResourceKey<R> key;

    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) {
        return new DeferredHolder<>(ResourceKey.create(registryKey, id));
    }

    public ResourceLocation getId() { return key.location(); }
    public ResourceKey<R> getKey() { return key; }
    public boolean isBound() { return registry().containsKey(key.location()); }

    @SuppressWarnings("unchecked")
    public T get() {
        R value = registry().get(key.location());
        if (value == null) throw new NullPointerException("Registry entry not present: " + key.location());
        return (T) value;
    }

    private Registry<R> registry() {
        return BuiltInRegistries.byKey(ResourceKey.<R>createRegistryKey(key.registry()));
    }
}
