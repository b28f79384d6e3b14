// Stand-in for Minecraft (not served here): a readable level.
package net.minecraft.world.level;

public interface LevelReader extends BlockGetter {}
