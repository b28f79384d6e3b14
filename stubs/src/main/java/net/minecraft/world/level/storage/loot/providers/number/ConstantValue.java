// Stand-in for Minecraft (not served here): a fixed number, written as a plain number.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public record ConstantValue(float value) implements NumberProvider {
    public static ConstantValue exactly(float value) { return new ConstantValue(value); }

    public JsonElement toJson() { return new JsonPrimitive(value); }
}
