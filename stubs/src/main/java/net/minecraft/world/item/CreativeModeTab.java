// Stand-in for Minecraft (not served here): a tab of the creative inventory; BuildCreativeModeTabContentsEvent fills it.
package net.minecraft.world.item;

public class CreativeModeTab {}
