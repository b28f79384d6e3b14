// Stand-in for Minecraft (not served here): draws a screen; nothing is drawn here, and a test may override the calls to watch them.
package net.minecraft.client.gui;

import java.util.List;
import java.util.Optional;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public class GuiGraphics {
    public void blit(ResourceLocation texture, int x, int y, int uOffset, int vOffset, int width, int height) {}
    public void renderTooltip(Font font, List<Component> lines, Optional<TooltipComponent> image, int mouseX, int mouseY) {}
}
