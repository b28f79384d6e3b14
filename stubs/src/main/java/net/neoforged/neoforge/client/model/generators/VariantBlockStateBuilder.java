// Stand-in for NeoForge (not served here): a blockstate file with one variant for each state of the block.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.function.Function;
import java.util.stream.Collectors;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class VariantBlockStateBuilder {
    private final Block owner;
    private final JsonObject variants = new JsonObject();

    VariantBlockStateBuilder(Block owner) { this.owner = owner; }

    /** Keys list the properties by name, e.g. "facing=north,lit=false". */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public VariantBlockStateBuilder forAllStates(Function<BlockState, ConfiguredModel[]> mapper) {
        for (BlockState state : owner.getStateDefinition().getPossibleStates()) {
            String key = state.getValues().entrySet().stream()
                .map(e -> e.getKey().getName() + "=" + ((Property) e.getKey()).getName((Comparable) e.getValue()))
                .sorted().collect(Collectors.joining(","));
            ConfiguredModel[] models = mapper.apply(state);
            JsonArray json = new JsonArray();
            for (ConfiguredModel m : models) json.add(m.toJson());
            // A key set again silently overwrites the earlier variant in this stub, whereas
            // NeoForge rejects a state that already has models.
            variants.add(key, models.length == 1 ? json.get(0) : json);
        }
        return this;
    }

    JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.add("variants", variants);
        return json;
    }
}
