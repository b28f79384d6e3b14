// Stand-in for NeoForge (not served here): the capabilities NeoForge defines; vanilla containers offer theirs through InvWrapper.
package net.neoforged.neoforge.capabilities;

import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.wrapper.InvWrapper;

public final class Capabilities {
    public static final class ItemHandler {
        public static final BlockCapability<IItemHandler, Direction> BLOCK = new BlockCapability<>(
            (blockEntity, side) -> blockEntity instanceof Container container ? new InvWrapper(container) : null);
    }
}
