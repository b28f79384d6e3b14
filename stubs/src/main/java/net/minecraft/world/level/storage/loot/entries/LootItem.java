// Stand-in for Minecraft (not served here): a loot entry that drops one item.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ItemLike;

public class LootItem extends LootPoolEntryContainer {
    public static LootPoolEntryContainer.Builder<?> lootTableItem(ItemLike item) {
        return () -> {
            JsonObject json = new JsonObject();
            json.addProperty("type", "minecraft:item");
            json.addProperty("name", BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
            return json;
        };
    }
}
