// Stand-in for Minecraft (not served here): a player's 36 main slots (0-8 the hotbar), 4 armour slots and the off hand; add fills the main slots.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public static final int INVENTORY_SIZE = 36;
    public static final int SLOT_OFFHAND = 40;

    public final Player player;
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(INVENTORY_SIZE, ItemStack.EMPTY));
    public final List<ItemStack> armor = new ArrayList<>(Collections.nCopies(4, ItemStack.EMPTY));
    public final List<ItemStack> offhand = new ArrayList<>(Collections.nCopies(1, ItemStack.EMPTY));
    public int selected;

    public Inventory(Player player) { this.player = player; }

    public int getContainerSize() { return 41; }

    public ItemStack getSelected() { return items.get(selected); }

    public ItemStack getItem(int slot) {
        // A slot past 40 gives the off hand here, and setItem sets it; Minecraft's gives an empty
        // stack and sets nothing.
        if (slot < INVENTORY_SIZE) return items.get(slot);
        return slot < SLOT_OFFHAND ? armor.get(slot - INVENTORY_SIZE) : offhand.get(0);
    }

    public void setItem(int slot, ItemStack stack) {
        if (slot < INVENTORY_SIZE) items.set(slot, stack);
        else if (slot < SLOT_OFFHAND) armor.set(slot - INVENTORY_SIZE, stack);
        else offhand.set(0, stack);
    }

    public boolean isEmpty() { return items.stream().allMatch(ItemStack::isEmpty) && armor.stream().allMatch(ItemStack::isEmpty) && offhand.get(0).isEmpty(); }
    public ItemStack removeItem(int slot, int amount) { return amount > 0 ? getItem(slot).split(amount) : ItemStack.EMPTY; }

    public ItemStack removeItemNoUpdate(int slot) {
        ItemStack stack = getItem(slot);
        setItem(slot, ItemStack.EMPTY);
        return stack;
    }

    public void setChanged() {}
    public boolean stillValid(Player player) { return true; }

    /** Merges the stack into matching main slots, then empty ones; what is left stays in it. True when all went in. */
    public boolean add(ItemStack stack) {
        if (stack.isEmpty()) return false;
        // Only the main slots are merged into, in index order; Minecraft's first tries the
        // selected slot and the off hand.
        for (int pass = 0; pass < 2; pass++)
            for (int i = 0; i < INVENTORY_SIZE && !stack.isEmpty(); i++) {
                ItemStack here = items.get(i);
                if (pass == 1 && here.isEmpty()) items.set(i, stack.split(stack.getMaxStackSize()));
                else if (pass == 0 && ItemStack.isSameItemSameComponents(here, stack)) {
                    int n = Math.min(stack.getCount(), here.getMaxStackSize() - here.getCount());
                    here.grow(n);
                    stack.shrink(n);
                }
            }
        return stack.isEmpty();
    }
}
