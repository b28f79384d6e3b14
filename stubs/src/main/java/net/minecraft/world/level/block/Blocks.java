// Stand-in for Minecraft (not served here): the vanilla blocks the project names.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    /**
     * A plain Block here, while the game's air is an AirBlock.
     */
    public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.of().noCollission()));
    public static final Block OAK_PLANKS = register("oak_planks", new Block(BlockBehaviour.Properties.of()));
    public static final Block END_ROD = register("end_rod", new EndRodBlock(BlockBehaviour.Properties.of()));
    public static final Block BARREL = register("barrel", new BarrelBlock(BlockBehaviour.Properties.of()));

    static {
        Items.bootstrap();
    }

    /** Loads the vanilla entries into their registry. */
    public static void bootstrap() {}

    static <B extends Block> B register(String id, B block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(id), block);
    }
}
