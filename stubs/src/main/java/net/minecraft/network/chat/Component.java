// Stand-in for Minecraft (not served here): chat text, literal or translatable, with style and siblings.
package net.minecraft.network.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.util.List;

public interface Component {
    String getString();
    List<Component> getSiblings();
    MutableComponent copy();
    JsonElement toJsonTree();

    static MutableComponent literal(String text) { return new MutableComponent(text, null, new Object[0]); }
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(null, key, args); }
    static MutableComponent empty() { return literal(""); }

    class Serializer {
        public static String toJson(Component component) { return component.toJsonTree().toString(); }

        /** Throws JsonParseException, or IllegalStateException, when the text is no component JSON. */
        public static MutableComponent fromJson(String json) { return MutableComponent.fromJsonTree(JsonParser.parseString(json)); }
    }
}
