// Stand-in for Minecraft (not served here): the recipes a server player has unlocked.
package net.minecraft.stats;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.crafting.RecipeHolder;

public class ServerRecipeBook {
    private final Set<ResourceLocation> known = new HashSet<>();

    /** The number of recipes newly unlocked. */
    public int addRecipes(Collection<RecipeHolder<?>> recipes, ServerPlayer player) { return (int) recipes.stream().filter(r -> known.add(r.id())).count(); }
    public boolean contains(ResourceLocation id) { return known.contains(id); }
}
