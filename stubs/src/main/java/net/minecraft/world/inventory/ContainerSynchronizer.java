// Stand-in for Minecraft (not served here): sends a server menu's changes to its client copy.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public interface ContainerSynchronizer {
    void sendSlotChange(AbstractContainerMenu menu, int slot, ItemStack stack);
    void sendDataChange(AbstractContainerMenu menu, int id, int value);
}
