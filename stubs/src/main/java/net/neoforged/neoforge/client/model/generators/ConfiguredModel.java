// Stand-in for NeoForge (not served here): a model with its rotation, as one blockstate variant uses it.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonObject;

public final class ConfiguredModel {
    public final ModelFile model;
    public final int rotationX, rotationY;

    /**
     * Unlike NeoForge, which rejects rotations other than 0, 90, 180 and 270, this stub accepts
     * any value.
     */
    public ConfiguredModel(ModelFile model, int rotationX, int rotationY) {
        this.model = model;
        this.rotationX = rotationX;
        this.rotationY = rotationY;
    }

    public static Builder builder() { return new Builder(); }

    /** Rotations of 0 are left out. */
    JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("model", model.getLocation().toString());
        if (rotationX != 0) json.addProperty("x", rotationX);
        if (rotationY != 0) json.addProperty("y", rotationY);
        return json;
    }

    public static class Builder {
        private ModelFile model;
        private int rotationX, rotationY;

        public Builder modelFile(ModelFile model) { this.model = model; return this; }
        public Builder rotationX(int rotationX) { this.rotationX = rotationX; return this; }
        public Builder rotationY(int rotationY) { this.rotationY = rotationY; return this; }
        public ConfiguredModel[] build() { return new ConfiguredModel[] {new ConfiguredModel(model, rotationX, rotationY)}; }
    }
}
