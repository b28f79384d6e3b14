// Stand-in for Minecraft (not served here): the packed overlay coordinates; NO_OVERLAY is u 0, v 10.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int NO_OVERLAY = 10 << 16;
}
