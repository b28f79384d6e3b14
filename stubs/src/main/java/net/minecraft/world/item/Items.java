// Stand-in for Minecraft (not served here): the vanilla items the project names.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;

public final class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item STICK = register("stick", new Item(new Item.Properties()));
    public static final Item ITEM_FRAME = register("item_frame", new Item(new Item.Properties()));
    public static final Item OAK_PLANKS = register("oak_planks", new BlockItem(Blocks.OAK_PLANKS, new Item.Properties()));
    /**
     * A plain Item here, not a BlockItem as in the game.
     */
    public static final Item BIRCH_PLANKS = register("birch_planks");
    public static final Item GLASS_BOTTLE = register("glass_bottle"), SUGAR = register("sugar"),
        HONEY_BOTTLE = register("honey_bottle", new Item(new Item.Properties().craftRemainder(GLASS_BOTTLE).stacksTo(16)));
    /**
     * All plain 64-stack Items here; in the game cobblestone, dirt and the frame are BlockItems,
     * the tools, horn and book stack to one, and pearls to 16.
     */
    public static final Item APPLE = register("apple"), BLAZE_POWDER = register("blaze_powder"), BLAZE_ROD = register("blaze_rod"),
        COBBLESTONE = register("cobblestone"), DIAMOND = register("diamond"), DIAMOND_SHOVEL = register("diamond_shovel"), DIRT = register("dirt"),
        END_PORTAL_FRAME = register("end_portal_frame"), ENDER_EYE = register("ender_eye"), ENDER_PEARL = register("ender_pearl"),
        GOAT_HORN = register("goat_horn"), GOLDEN_HOE = register("golden_hoe"), PAPER = register("paper"), WRITABLE_BOOK = register("writable_book");

    /** Loads the vanilla entries into their registry. */
    public static void bootstrap() {}

    static Item register(String id) { return register(id, new Item(new Item.Properties())); }

    static Item register(String id, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(id), item);
    }
}
