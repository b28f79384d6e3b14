// Stand-in for Minecraft (not served here): a screen with its widgets, laid out by init.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    public int width, height;
    private final List<AbstractWidget> children = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        children.clear();
        init();
    }

    protected void init() {}
    public List<AbstractWidget> children() { return children; }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        // Only the children list gets the widget; Minecraft's Screen also adds it to its
        // renderables and narratables.
        children.add(widget);
        return widget;
    }
}
