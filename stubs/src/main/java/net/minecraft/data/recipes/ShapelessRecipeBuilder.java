// Stand-in for Minecraft (not served here): builds a shapeless crafting recipe and the advancement that unlocks it.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder {
    private final RecipeCategory category;
    private final ItemLike result;
    private final JsonArray ingredients = new JsonArray();
    private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();

    private ShapelessRecipeBuilder(RecipeCategory category, ItemLike result) { this.category = category; this.result = result; }

    /**
     * Always makes one result and has no group: unlike the game's builder, there is no count
     * overload and no group setter.
     */
    public static ShapelessRecipeBuilder shapeless(RecipeCategory category, ItemLike result) { return new ShapelessRecipeBuilder(category, result); }

    /** An ingredient of one value is written as that value, e.g. {"tag": "c:gems"}. */
    public ShapelessRecipeBuilder requires(Ingredient ingredient) {
        JsonArray values = new JsonArray();
        for (Ingredient.Value value : ingredient.getValues()) {
            JsonObject json = new JsonObject();
            if (value instanceof Ingredient.TagValue tag) json.addProperty("tag", tag.tag().location().toString());
            else json.addProperty("item", BuiltInRegistries.ITEM.getKey(((Ingredient.ItemValue) value).item().getItem()).toString());
            values.add(json);
        }
        ingredients.add(values.size() == 1 ? values.get(0) : values);
        return this;
    }

    public ShapelessRecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
        criteria.put(name, criterion);
        return this;
    }

    /** Saves under the result's id. */
    public void save(RecipeOutput output) { save(output, BuiltInRegistries.ITEM.getKey(result.asItem())); }

    /** The advancement, under recipes/<category>/, is met by having the recipe or by any criterion, and rewards the recipe. */
    public void save(RecipeOutput output, ResourceLocation id) {
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
        JsonObject recipe = new JsonObject(), resultJson = new JsonObject();
        recipe.addProperty("type", "minecraft:crafting_shapeless");
        recipe.addProperty("category", category.getFolderName());
        recipe.add("ingredients", ingredients);
        resultJson.addProperty("count", 1);
        resultJson.addProperty("id", BuiltInRegistries.ITEM.getKey(result.asItem()).toString());
        recipe.add("result", resultJson);

        JsonObject unlocked = new JsonObject();
        unlocked.addProperty("recipe", id.toString());
        Map<String, Criterion<?>> all = new LinkedHashMap<>();
        all.put("has_the_recipe", new Criterion<>("minecraft:recipe_unlocked", unlocked));
        all.putAll(criteria);
        JsonObject advancement = new JsonObject(), criteriaJson = new JsonObject(), rewards = new JsonObject();
        JsonArray names = new JsonArray(), requirements = new JsonArray(), recipes = new JsonArray();
        all.forEach((name, criterion) -> {
            criteriaJson.add(name, criterion.toJson());
            names.add(name);
        });
        requirements.add(names);
        recipes.add(id.toString());
        rewards.add("recipes", recipes);
        advancement.addProperty("parent", "minecraft:recipes/root");
        advancement.add("criteria", criteriaJson);
        advancement.add("requirements", requirements);
        advancement.add("rewards", rewards);
        output.accept(id, recipe, id.withPrefix("recipes/" + category.getFolderName() + "/"), advancement);
    }
}
