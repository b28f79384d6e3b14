// Stand-in for Minecraft (not served here): writes the loot tables of its sub-providers to data/<namespace>/loot_table/.
package net.minecraft.data.loot;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

/**
 * Unlike the game, it validates no table contents.
 */
public class LootTableProvider implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    private final Set<ResourceKey<LootTable>> requiredTables;
    private final List<SubProviderEntry> subProviders;
    private final CompletableFuture<HolderLookup.Provider> registries;

    public LootTableProvider(PackOutput output, Set<ResourceKey<LootTable>> requiredTables, List<SubProviderEntry> subProviders, CompletableFuture<HolderLookup.Provider> registries) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "loot_table");
        this.requiredTables = requiredTables;
        this.subProviders = subProviders;
        this.registries = registries;
    }

    /** Fails on a table given twice or a required table missing. */
    public CompletableFuture<?> run(CachedOutput output) {
        return registries.thenCompose(provider -> {
            Map<ResourceKey<LootTable>, LootTable.Builder> tables = new LinkedHashMap<>();
            for (SubProviderEntry entry : subProviders) {
                entry.provider().apply(provider).generate((key, builder) -> {
                    if (builder.getRandomSequence() == null) builder.setRandomSequence(key.location());
                    if (tables.putIfAbsent(key, builder.setParamSet(entry.paramSet())) != null) throw new IllegalStateException("Duplicate loot table " + key.location());
                });
            }
            // Throws at the first missing table, where the game reports every missing table and
            // other problems before failing.
            for (ResourceKey<LootTable> key : requiredTables)
                if (!tables.containsKey(key)) throw new IllegalStateException("Missing built-in table: " + key.location());
            List<CompletableFuture<?>> saves = new ArrayList<>();
            tables.forEach((key, builder) -> saves.add(DataProvider.saveStable(output, builder.toJson(), pathProvider.json(key.location()))));
            return CompletableFuture.allOf(saves.toArray(CompletableFuture[]::new));
        });
    }

    public String getName() { return "Loot Tables"; }

    public record SubProviderEntry(Function<HolderLookup.Provider, LootTableSubProvider> provider, LootContextParamSet paramSet) {}
}
