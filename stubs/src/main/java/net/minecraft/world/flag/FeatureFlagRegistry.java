// Stand-in for Minecraft (not served here): the known feature flags; the stand-in game has no optional features.
package net.minecraft.world.flag;

public class FeatureFlagRegistry {
    public FeatureFlagSet allFlags() { return new FeatureFlagSet(); }
}
