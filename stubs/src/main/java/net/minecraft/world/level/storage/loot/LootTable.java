// Stand-in for Minecraft (not served here): a loot table, built and written as JSON.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTable {
    public static Builder lootTable() { return new Builder(); }

    public static class Builder {
        private final List<LootPool.Builder> pools = new ArrayList<>();
        private LootContextParamSet paramSet;
        private ResourceLocation randomSequence;

        public Builder withPool(LootPool.Builder pool) { pools.add(pool); return this; }
        public Builder setParamSet(LootContextParamSet paramSet) { this.paramSet = paramSet; return this; }
        public Builder setRandomSequence(ResourceLocation randomSequence) { this.randomSequence = randomSequence; return this; }
        public ResourceLocation getRandomSequence() { return randomSequence; }

        /**
         * The game's builder has no toJson; its tables are written through codecs, so this shows
         * only the type, the pools and the random sequence.
         */
        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            if (paramSet != null) json.addProperty("type", paramSet.name());
            JsonArray poolsJson = new JsonArray();
            pools.forEach(p -> poolsJson.add(p.toJson()));
            json.add("pools", poolsJson);
            if (randomSequence != null) json.addProperty("random_sequence", randomSequence.toString());
            return json;
        }
    }
}
