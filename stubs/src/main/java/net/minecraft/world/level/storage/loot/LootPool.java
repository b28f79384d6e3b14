// Stand-in for Minecraft (not served here): one pool of a loot table: its rolls, entries and conditions.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {
    public static Builder lootPool() { return new Builder(); }

    public static class Builder {
        /**
         * bonus_rolls always stays 0 here, while Minecraft's builder can change it with
         * setBonusRolls.
         */
        private NumberProvider rolls = ConstantValue.exactly(1), bonusRolls = ConstantValue.exactly(0);
        private final JsonArray entries = new JsonArray(), conditions = new JsonArray();

        public Builder setRolls(NumberProvider rolls) { this.rolls = rolls; return this; }
        public Builder add(LootPoolEntryContainer.Builder<?> entry) { entries.add(entry.toJson()); return this; }
        public Builder when(LootItemCondition.Builder condition) { conditions.add(condition.toJson()); return this; }

        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.add("rolls", rolls.toJson());
            json.add("bonus_rolls", bonusRolls.toJson());
            json.add("entries", entries);
            if (!conditions.isEmpty()) json.add("conditions", conditions);
            return json;
        }
    }
}
