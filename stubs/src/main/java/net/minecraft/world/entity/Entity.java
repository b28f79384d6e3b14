// Stand-in for Minecraft (not served here): something in a level, with a position, a facing and a sneak flag.
package net.minecraft.world.entity;

import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.Level;

public abstract class Entity {
    private final Level level;
    private double x, y, z;
    private float yRot;
    private boolean shiftKeyDown;

    protected Entity(Level level) { this.level = level; }

    public Level level() { return level; }
    public RegistryAccess registryAccess() { return level.registryAccess(); }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    /**
     * Only the coordinates are stored here; Minecraft's setPos also moves the entity's bounding
     * box to the new position.
     */
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double distanceToSqr(double x, double y, double z) { return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z); }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public Direction getDirection() { return Direction.fromYRot(yRot); }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
}
