// Stand-in for Minecraft (not served here): writes recipes to data/<namespace>/recipe/ and their advancements to data/<namespace>/advancement/.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.advancements.Criterion;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public class RecipeProvider implements DataProvider {
    private final PackOutput.PathProvider recipePathProvider, advancementPathProvider;
    private final CompletableFuture<HolderLookup.Provider> registries;

    public RecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        this.recipePathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "recipe");
        this.advancementPathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "advancement");
        this.registries = registries;
    }

    /** Fails on a recipe id given twice. */
    public CompletableFuture<?> run(CachedOutput output) {
        return registries.thenCompose(provider -> {
            Set<ResourceLocation> ids = new HashSet<>();
            List<CompletableFuture<?>> saves = new ArrayList<>();
            buildRecipes((id, recipe, advancementId, advancement) -> {
                if (!ids.add(id)) throw new IllegalStateException("Duplicate recipe " + id);
                saves.add(DataProvider.saveStable(output, recipe, recipePathProvider.json(id)));
                // Saves an advancement for every recipe, whereas the game's provider writes none
                // when a recipe comes with no advancement.
                saves.add(DataProvider.saveStable(output, advancement, advancementPathProvider.json(advancementId)));
            }, provider);
            return CompletableFuture.allOf(saves.toArray(CompletableFuture[]::new));
        });
    }

    protected void buildRecipes(RecipeOutput recipeOutput, HolderLookup.Provider holderLookup) {}

    /** Met once the player's inventory holds the item. */
    protected static Criterion<?> has(ItemLike item) {
        JsonObject predicate = new JsonObject(), conditions = new JsonObject();
        predicate.addProperty("items", BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
        JsonArray items = new JsonArray();
        items.add(predicate);
        conditions.add("items", items);
        return new Criterion<>("minecraft:inventory_changed", conditions);
    }

    public String getName() { return "Recipes"; }
}
