// Stand-in for Minecraft (not served here): the codec of chat components.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

public final class ComponentSerialization {
    /** Plain text is written as a string; any other component as the string of its JSON. */
    public static final Codec<Component> CODEC = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Component component) {
            JsonObject json = component.toJsonTree().getAsJsonObject();
            boolean plain = json.size() == 1 && json.has("text");
            return DataResult.success(ops.createString(plain ? json.get("text").getAsString() : json.toString()));
        }

        public <T> DataResult<Component> parse(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input).map(s -> s.startsWith("{") ? Component.Serializer.fromJson(s) : Component.literal(s));
        }
    };
}
