// Stand-in for NeoForge (not served here): writes a mod's blockstate files and its block and item models.
package net.neoforged.neoforge.client.model.generators;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class BlockStateProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;
    private final ModelProvider<BlockModelBuilder> blockModels;
    private final ModelProvider<ItemModelBuilder> itemModels;
    private final Map<Block, VariantBlockStateBuilder> registeredBlocks = new LinkedHashMap<>();

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        this.output = output;
        this.modid = modid;
        blockModels = new ModelProvider<>(modid, "block", BlockModelBuilder::new, exFileHelper);
        itemModels = new ModelProvider<>(modid, "item", ItemModelBuilder::new, exFileHelper);
    }

    protected abstract void registerStatesAndModels();

    public ModelProvider<BlockModelBuilder> models() { return blockModels; }
    public ModelProvider<ItemModelBuilder> itemModels() { return itemModels; }
    public ResourceLocation modLoc(String name) { return ResourceLocation.fromNamespaceAndPath(modid, name); }
    public ResourceLocation mcLoc(String name) { return ResourceLocation.withDefaultNamespace(name); }

    public VariantBlockStateBuilder getVariantBuilder(Block block) { return registeredBlocks.computeIfAbsent(block, VariantBlockStateBuilder::new); }

    /** The block's item model, with the model as its parent. */
    public void simpleBlockItem(Block block, ModelFile model) { itemModels.getBuilder(BuiltInRegistries.BLOCK.getKey(block).getPath()).parent(model); }

    /**
     * NeoForge clears its models and blockstate builders before calling registerStatesAndModels;
     * this stub keeps them, so a second run adds to the builders left by the first.
     */
    public CompletableFuture<?> run(CachedOutput cache) {
        registerStatesAndModels();
        List<CompletableFuture<?>> saves = new ArrayList<>();
        PackOutput.PathProvider blockstates = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "blockstates");
        PackOutput.PathProvider models = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "models");
        registeredBlocks.forEach((block, builder) -> saves.add(DataProvider.saveStable(cache, builder.toJson(), blockstates.json(BuiltInRegistries.BLOCK.getKey(block)))));
        for (ModelProvider<?> provider : List.of(blockModels, itemModels))
            provider.generatedModels.forEach((location, model) -> saves.add(DataProvider.saveStable(cache, model.toJson(), models.json(location))));
        return CompletableFuture.allOf(saves.toArray(CompletableFuture[]::new));
    }

    public String getName() { return "Block States: " + modid; }
}
