// Stand-in for Minecraft (not served here): a widget of a screen, with its label.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    private final Component message;

    public AbstractWidget(int x, int y, int width, int height, Component message) { this.message = message; }

    public Component getMessage() { return message; }
}
