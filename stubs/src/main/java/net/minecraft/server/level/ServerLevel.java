// Stand-in for Minecraft (not served here): the server's level.
package net.minecraft.server.level;

import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel(RecipeManager recipeManager) { super(false, recipeManager); }
}
