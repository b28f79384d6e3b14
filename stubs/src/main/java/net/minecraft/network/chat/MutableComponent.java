// Stand-in for Minecraft (not served here): a component that can take siblings and formats.
package net.minecraft.network.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private final Set<ChatFormatting> formats = EnumSet.noneOf(ChatFormatting.class);

    MutableComponent(String text, String key, Object[] args) { this.text = text; this.key = key; this.args = args; }

    public String getKey() { return key; }

    public MutableComponent append(String text) { return append(Component.literal(text)); }
    public MutableComponent append(Component sibling) { siblings.add(sibling); return this; }

    public MutableComponent withStyle(ChatFormatting... formatting) {
        for (ChatFormatting f : formatting) {
            // RESET is kept as one more format here, while in the game it clears the whole style.
            if (f.isColor()) formats.removeIf(ChatFormatting::isColor);
            formats.add(f);
        }
        return this;
    }

    public Set<ChatFormatting> getFormats() { return formats; }

    @Override public String getString() {
        // Gives a translatable component's key, not its translation with arguments as the game
        // does.
        StringBuilder sb = new StringBuilder(text != null ? text : key);
        siblings.forEach(s -> sb.append(s.getString()));
        return sb.toString();
    }

    @Override public List<Component> getSiblings() { return siblings; }

    @Override public MutableComponent copy() {
        MutableComponent copy = new MutableComponent(text, key, args);
        copy.siblings.addAll(siblings);
        copy.formats.addAll(formats);
        return copy;
    }

    @Override public JsonElement toJsonTree() {
        JsonObject json = new JsonObject();
        if (text != null) json.addProperty("text", text);
        else {
            json.addProperty("translate", key);
            if (args.length > 0) {
                JsonArray with = new JsonArray();
                for (Object arg : args) with.add(arg instanceof Component c ? c.toJsonTree() : new com.google.gson.JsonPrimitive(String.valueOf(arg)));
                json.add("with", with);
            }
        }
        for (ChatFormatting f : formats) {
            if (f.isColor()) json.addProperty("color", f.getName());
            else json.addProperty(f.getName(), true);
        }
        if (!siblings.isEmpty()) {
            JsonArray extra = new JsonArray();
            siblings.forEach(s -> extra.add(s.toJsonTree()));
            json.add("extra", extra);
        }
        return json;
    }

    static MutableComponent fromJsonTree(JsonElement json) {
        if (json.isJsonPrimitive()) return Component.literal(json.getAsString());
        // A JSON array throws here, while the game reads one as its first element with the rest as
        // siblings.
        if (!json.isJsonObject()) throw new JsonParseException("Not a component: " + json);
        JsonObject obj = json.getAsJsonObject();
        MutableComponent component;
        if (obj.has("text")) component = Component.literal(obj.get("text").getAsString());
        else if (obj.has("translate")) {
            List<Object> args = new ArrayList<>();
            if (obj.has("with")) obj.getAsJsonArray("with").forEach(a -> args.add(fromJsonTree(a)));
            component = Component.translatable(obj.get("translate").getAsString(), args.toArray());
        } else throw new JsonParseException("Not a component: " + json);
        for (ChatFormatting f : ChatFormatting.values()) {
            if (f.isColor() && obj.has("color") && obj.get("color").getAsString().equals(f.getName())) component.withStyle(f);
            if (!f.isColor() && obj.has(f.getName()) && obj.get(f.getName()).getAsBoolean()) component.withStyle(f);
        }
        if (obj.has("extra")) obj.getAsJsonArray("extra").forEach(e -> component.append(fromJsonTree(e)));
        return component;
    }

    @Override public boolean equals(Object o) {
        return o instanceof MutableComponent m && Objects.equals(text, m.text) && Objects.equals(key, m.key)
            && Arrays.equals(args, m.args) && siblings.equals(m.siblings) && formats.equals(m.formats);
    }

    @Override public int hashCode() { return Objects.hash(text, key, siblings, formats); }
    @Override public String toString() { return toJsonTree().toString(); }
}
