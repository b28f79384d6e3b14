// Stand-in for Minecraft (not served here): the client; player is whoever plays in this process.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Font font = new Font();
    public Player player;
    /** Who player is on the server, when that server runs in this process. */
    public ServerPlayer serverPlayer;

    public static Minecraft getInstance() { return INSTANCE; }
}
