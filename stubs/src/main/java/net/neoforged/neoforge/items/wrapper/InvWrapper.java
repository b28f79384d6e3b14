// Stand-in for NeoForge (not served here): the item handler of a vanilla Container.
package net.neoforged.neoforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;

/**
 * This stub keeps identity equals, so two wrappers of one container differ, while NeoForge's
 * InvWrapper compares the containers.
 */
public class InvWrapper implements IItemHandler {
    private final Container inv;

    public InvWrapper(Container inv) { this.inv = inv; }

    public int getSlots() { return inv.getContainerSize(); }
    public ItemStack getStackInSlot(int slot) { return inv.getItem(slot); }

    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack stack = inv.getItem(slot);
        if (amount == 0 || stack.isEmpty()) return ItemStack.EMPTY;
        int count = Math.min(amount, stack.getCount());
        if (simulate) return stack.copyWithCount(count);
        ItemStack taken = inv.removeItem(slot, count);
        inv.setChanged();
        return taken;
    }
}
