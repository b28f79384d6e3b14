// Stand-in for Minecraft (not served here): the client's text font.
package net.minecraft.client.gui;

public class Font {}
