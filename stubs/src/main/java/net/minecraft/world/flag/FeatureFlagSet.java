// Stand-in for Minecraft (not served here): a set of feature flags.
package net.minecraft.world.flag;

public final class FeatureFlagSet {}
