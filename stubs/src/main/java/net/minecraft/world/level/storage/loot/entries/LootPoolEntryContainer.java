// Stand-in for Minecraft (not served here): an entry of a loot pool.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;

public abstract class LootPoolEntryContainer {
    public interface Builder<T> {
        JsonObject toJson();
    }
}
