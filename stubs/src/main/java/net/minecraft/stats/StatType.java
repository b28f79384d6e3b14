// Stand-in for Minecraft (not served here): a kind of statistic kept per value, such as items crafted.
package net.minecraft.stats;

public class StatType<T> {
    public Stat<T> get(T value) { return new Stat<>(this, value); }
}
