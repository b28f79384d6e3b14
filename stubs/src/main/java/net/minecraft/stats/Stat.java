// Stand-in for Minecraft (not served here): one statistic, of a type and a value such as an item.
package net.minecraft.stats;

public record Stat<T>(StatType<T> type, T value) {}
