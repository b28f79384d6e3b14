// Stand-in for Minecraft (not served here): a number a loot table draws, such as a pool's rolls.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;

public interface NumberProvider {
    JsonElement toJson();
}
