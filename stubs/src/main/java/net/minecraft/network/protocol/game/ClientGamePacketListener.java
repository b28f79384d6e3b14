// Stand-in for Minecraft (not served here): the client's handler of play packets.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {}
