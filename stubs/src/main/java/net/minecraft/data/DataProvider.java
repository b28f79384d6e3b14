// Stand-in for Minecraft (not served here): one part of a data run, writing its files.
package net.minecraft.data;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public interface DataProvider {
    /** "type" first, then "parent", then the other keys in order. */
    Comparator<String> KEY_COMPARATOR = Comparator.<String>comparingInt(key -> key.equals("type") ? 0 : key.equals("parent") ? 1 : 2)
        .thenComparing(Comparator.naturalOrder());

    CompletableFuture<?> run(CachedOutput output);

    String getName();

    /** Writes the JSON indented by two spaces, with every object's keys sorted. */
    static CompletableFuture<?> saveStable(CachedOutput output, JsonElement json, Path path) {
        try {
            String text = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(sorted(json));
            output.writeIfNeeded(path, text.getBytes(StandardCharsets.UTF_8));
            return CompletableFuture.completedFuture(null);
        } catch (IOException e) {
            return CompletableFuture.failedFuture(e);
        }
    }

    private static JsonElement sorted(JsonElement json) {
        if (json.isJsonArray()) {
            JsonArray array = new JsonArray();
            json.getAsJsonArray().forEach(element -> array.add(sorted(element)));
            return array;
        }
        if (!json.isJsonObject()) return json;
        JsonObject object = new JsonObject();
        json.getAsJsonObject().entrySet().stream().sorted(Map.Entry.comparingByKey(KEY_COMPARATOR))
            .forEach(entry -> object.add(entry.getKey(), sorted(entry.getValue())));
        return object;
    }
}
