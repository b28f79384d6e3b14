// Stand-in for Minecraft (not served here): the outcome of using something.
package net.minecraft.world;

public enum InteractionResult { SUCCESS, CONSUME, PASS, FAIL }
