// Stand-in for Minecraft (not served here): a level that block updates may change.
package net.minecraft.world.level;

public interface LevelAccessor extends LevelReader {}
