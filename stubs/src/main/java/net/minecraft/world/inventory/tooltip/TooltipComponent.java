// Stand-in for Minecraft (not served here): a picture an item's tooltip may show.
package net.minecraft.world.inventory.tooltip;

public interface TooltipComponent {}
