// Stand-in for Modonomicon (not served here): the JSON that a book model builds up, one property for each with-call.
package com.klikli_dev.modonomicon.api.datagen.book;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.Locale;

public abstract class JsonModel<T extends JsonModel<T>> {
    protected final JsonObject json = new JsonObject();

    /** Enums are written by their lower-case names, ids and other objects by their text. */
    @SuppressWarnings("unchecked")
    protected T with(String key, Object value) {
        json.add(key, value instanceof JsonElement element ? element
            : value instanceof Number number ? new JsonPrimitive(number)
            : value instanceof Boolean bool ? new JsonPrimitive(bool)
            : new JsonPrimitive(value instanceof Enum<?> mode ? mode.name().toLowerCase(Locale.ROOT) : value.toString()));
        return (T) this;
    }

    public JsonObject toJson() { return json; }
}
