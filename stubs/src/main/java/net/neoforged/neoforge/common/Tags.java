// Stand-in for NeoForge (not served here): the common "c" tags the project names.
package net.neoforged.neoforge.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class Tags {
    public static class Blocks {
        public static final TagKey<Block> OBSIDIANS = tag("obsidians");
        public static final TagKey<Block> END_STONES = tag("end_stones");

        private static TagKey<Block> tag(String name) { return TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("c", name)); }
    }

    public static class Items {
        public static final TagKey<Item> PLAYER_WORKSTATIONS_CRAFTING_TABLES = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "player_workstations/crafting_tables"));
    }
}
