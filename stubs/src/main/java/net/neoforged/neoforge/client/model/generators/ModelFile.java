// Stand-in for NeoForge (not served here): a model named by its location.
package net.neoforged.neoforge.client.model.generators;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ModelFile {
    protected final ResourceLocation location;

    protected ModelFile(ResourceLocation location) { this.location = location; }

    public ResourceLocation getLocation() { return location; }

    /** A model that a known pack already holds; made only for one that exists. */
    public static class ExistingModelFile extends ModelFile {
        public ExistingModelFile(ResourceLocation location, ExistingFileHelper existingHelper) {
            super(location);
            if (!existingHelper.exists(location, PackType.CLIENT_RESOURCES, ".json", "models"))
                throw new IllegalStateException("Model at " + location + " does not exist");
        }
    }
}
