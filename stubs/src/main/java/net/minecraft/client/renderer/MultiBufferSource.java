// Stand-in for Minecraft (not served here): where rendering puts its vertices.
package net.minecraft.client.renderer;

public interface MultiBufferSource {}
