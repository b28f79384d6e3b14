// Stand-in for Minecraft (not served here): the vanilla statistic types the project awards.
package net.minecraft.stats;

import net.minecraft.world.item.Item;

public final class Stats {
    public static final StatType<Item> ITEM_CRAFTED = new StatType<>();
}
