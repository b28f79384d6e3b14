// Stand-in for NeoForge (not served here): builds a model file (parent, textures, elements) as JSON.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
    protected final ExistingFileHelper existingFileHelper;
    protected ModelFile parent;
    protected final Map<String, String> textures = new LinkedHashMap<>();
    protected final List<ElementBuilder> elements = new ArrayList<>();

    protected ModelBuilder(ResourceLocation location, ExistingFileHelper existingFileHelper) {
        super(location);
        this.existingFileHelper = existingFileHelper;
    }

    @SuppressWarnings("unchecked")
    private T self() { return (T) this; }

    /**
     * NeoForge rejects a null parent and checks that the parent model exists; this stub stores any
     * value, and a null one leaves "parent" out of the JSON.
     */
    public T parent(ModelFile parent) {
        this.parent = parent;
        return self();
    }

    /** The texture must exist in a known pack. */
    public T texture(String key, ResourceLocation texture) {
        if (!existingFileHelper.exists(texture, PackType.CLIENT_RESOURCES, ".png", "textures"))
            throw new IllegalArgumentException("Texture " + texture + " does not exist in any known resource pack");
        textures.put(key, texture.toString());
        return self();
    }

    public ElementBuilder element() {
        ElementBuilder element = new ElementBuilder();
        elements.add(element);
        return element;
    }

    public JsonObject toJson() {
        JsonObject root = new JsonObject();
        if (parent != null) root.addProperty("parent", parent.getLocation().toString());
        if (!textures.isEmpty()) {
            JsonObject json = new JsonObject();
            textures.forEach(json::addProperty);
            root.add("textures", json);
        }
        if (!elements.isEmpty()) {
            JsonArray json = new JsonArray();
            elements.forEach(e -> json.add(e.toJson()));
            root.add("elements", json);
        }
        return root;
    }

    public class ElementBuilder {
        private final float[] from = {0, 0, 0}, to = {16, 16, 16};
        private final Map<Direction, FaceBuilder> faces = new LinkedHashMap<>();

        public ElementBuilder from(float x, float y, float z) {
            from[0] = x; from[1] = y; from[2] = z;
            return this;
        }

        public ElementBuilder to(float x, float y, float z) {
            to[0] = x; to[1] = y; to[2] = z;
            return this;
        }

        public FaceBuilder face(Direction direction) { return faces.computeIfAbsent(direction, d -> new FaceBuilder()); }

        /** Every direction, in Direction's order. */
        public ElementBuilder allFaces(BiConsumer<Direction, FaceBuilder> action) {
            for (Direction d : Direction.values()) action.accept(d, face(d));
            return this;
        }

        public T end() { return self(); }

        JsonObject toJson() {
            JsonObject json = new JsonObject(), facesJson = new JsonObject();
            json.add("from", vector(from));
            json.add("to", vector(to));
            faces.forEach((d, f) -> facesJson.add(d.getSerializedName(), f.json));
            json.add("faces", facesJson);
            return json;
        }

        /** Whole numbers are written without a fraction. */
        private static JsonArray vector(float[] v) {
            JsonArray json = new JsonArray();
            for (float f : v) json.add((int) f == f ? (Number) (int) f : f);
            return json;
        }

        public class FaceBuilder {
            private final JsonObject json = new JsonObject();

            public FaceBuilder texture(String texture) {
                json.addProperty("texture", texture);
                return this;
            }
        }
    }
}
