// Stand-in for Minecraft (not served here): the six directions, with their axes and unit steps.
package net.minecraft.core;

import java.util.Locale;

/**
 * Has the game's order, rotations and yaw mapping, but neither this enum nor Axis implements
 * StringRepresentable as the game's do.
 */
public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};
    private final int x, y, z;

    Direction(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

    public int getStepX() { return x; }
    public int getStepY() { return y; }
    public int getStepZ() { return z; }
    public Axis getAxis() { return x != 0 ? Axis.X : y != 0 ? Axis.Y : Axis.Z; }
    public Direction getOpposite() { return values()[ordinal() ^ 1]; }
    public int get2DDataValue() { return java.util.Arrays.asList(BY_2D).indexOf(this); }

    /** Throws for UP and DOWN, as the game does. */
    public Direction getClockWise() {
        if (getAxis() == Axis.Y) throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        return BY_2D[(get2DDataValue() + 1) & 3];
    }

    public Direction getCounterClockWise() { return getClockWise().getOpposite(); }
    public static Direction fromYRot(double yRot) { return BY_2D[(int) Math.floor(yRot / 90.0 + 0.5) & 3]; }
    public String getName() { return name().toLowerCase(Locale.ROOT); }
    public String getSerializedName() { return getName(); }
    @Override public String toString() { return getName(); }

    public enum Axis {
        X, Y, Z;

        public boolean isVertical() { return this == Y; }
        public boolean isHorizontal() { return this != Y; }
    }
}
