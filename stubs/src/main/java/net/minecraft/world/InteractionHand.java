// Stand-in for Minecraft (not served here): a player's two hands.
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
