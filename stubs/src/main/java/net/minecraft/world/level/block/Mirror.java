// Stand-in for Minecraft (not served here): a mirroring, as structures place blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    /** The turn that mirrors a block facing that way: half a turn across the mirror's axis, else none. */
    public Rotation getRotation(Direction d) {
        Direction.Axis axis = d.getAxis();
        return this == LEFT_RIGHT && axis == Direction.Axis.Z || this == FRONT_BACK && axis == Direction.Axis.X ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
