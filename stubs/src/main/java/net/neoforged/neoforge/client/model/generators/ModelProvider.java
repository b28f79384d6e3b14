// Stand-in for NeoForge (not served here): the models of one folder (block or item) that a provider builds.
package net.neoforged.neoforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class ModelProvider<T extends ModelBuilder<T>> {
    protected final String modid, folder;
    protected final BiFunction<ResourceLocation, ExistingFileHelper, T> factory;
    protected final ExistingFileHelper existingFileHelper;
    protected final Map<ResourceLocation, T> generatedModels = new LinkedHashMap<>();

    public ModelProvider(String modid, String folder, BiFunction<ResourceLocation, ExistingFileHelper, T> factory, ExistingFileHelper existingFileHelper) {
        this.modid = modid;
        this.folder = folder;
        this.factory = factory;
        this.existingFileHelper = existingFileHelper;
    }

    /** A path without a namespace is taken in this mod's folder. */
    public T getBuilder(String path) {
        ResourceLocation location = path.contains(":") ? ResourceLocation.parse(path) : ResourceLocation.fromNamespaceAndPath(modid, folder + "/" + path);
        return generatedModels.computeIfAbsent(location, l -> factory.apply(l, existingFileHelper));
    }

    public ModelFile.ExistingModelFile getExistingFile(ResourceLocation path) {
        return new ModelFile.ExistingModelFile(path.getPath().contains("/") ? path : path.withPrefix(folder + "/"), existingFileHelper);
    }
}
