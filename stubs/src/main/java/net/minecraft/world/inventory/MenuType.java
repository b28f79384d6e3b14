// Stand-in for Minecraft (not served here): the type of a menu, which builds the client's copy.
package net.minecraft.world.inventory;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class MenuType<T extends AbstractContainerMenu> {
    private final MenuSupplier<T> constructor;

    public MenuType(MenuSupplier<T> constructor) { this.constructor = constructor; }

    public T create(int containerId, Inventory inventory) { return constructor.create(this, containerId, inventory); }

    /** NeoForge's: the client's copy, from the extra data the server sent. */
    public T create(int containerId, Inventory inventory, RegistryFriendlyByteBuf data) { return create(containerId, inventory); }

    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T create(MenuType<T> type, int containerId, Inventory inventory);
    }
}
