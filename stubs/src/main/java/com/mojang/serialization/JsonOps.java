// Stand-in for Mojang's DataFixerUpper (not served here): DynamicOps over gson's JsonElement.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Works on Lists and String-keyed Maps, where DataFixerUpper's JsonOps builds and reads lists and
 * maps through streams and MapLike views.
 */
public class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    public JsonElement createString(String value) { return new JsonPrimitive(value); }
    public JsonElement createNumeric(Number value) { return new JsonPrimitive(value); }
    public JsonElement createBoolean(boolean value) { return new JsonPrimitive(value); }

    public JsonElement createList(List<JsonElement> values) {
        JsonArray array = new JsonArray();
        values.forEach(array::add);
        return array;
    }

    public JsonElement createMap(Map<String, JsonElement> values) {
        JsonObject object = new JsonObject();
        values.forEach(object::add);
        return object;
    }

    public DataResult<String> getStringValue(JsonElement input) {
        return input != null && input.isJsonPrimitive() && input.getAsJsonPrimitive().isString()
            ? DataResult.success(input.getAsString()) : DataResult.error("Not a string: " + input);
    }

    /**
     * A boolean is an error here, while DataFixerUpper's JsonOps reads it as 1 or 0.
     */
    public DataResult<Number> getNumberValue(JsonElement input) {
        return input != null && input.isJsonPrimitive() && input.getAsJsonPrimitive().isNumber()
            ? DataResult.success(input.getAsNumber()) : DataResult.error("Not a number: " + input);
    }

    public DataResult<List<JsonElement>> getList(JsonElement input) {
        if (input == null || !input.isJsonArray()) return DataResult.error("Not a list: " + input);
        List<JsonElement> list = new ArrayList<>();
        input.getAsJsonArray().forEach(list::add);
        return DataResult.success(list);
    }

    public DataResult<Map<String, JsonElement>> getMap(JsonElement input) {
        if (input == null || !input.isJsonObject()) return DataResult.error("Not a map: " + input);
        Map<String, JsonElement> map = new LinkedHashMap<>();
        input.getAsJsonObject().entrySet().forEach(e -> map.put(e.getKey(), e.getValue()));
        return DataResult.success(map);
    }
}
