// Stand-in for NeoForge (not served here): an inventory seen slot by slot by other blocks.
package net.neoforged.neoforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandler {
    int getSlots();
    ItemStack getStackInSlot(int slot);

    /** Takes up to amount from the slot; when simulate, only tells what would be taken. */
    ItemStack extractItem(int slot, int amount, boolean simulate);
}
