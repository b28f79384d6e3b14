// Stand-in for Minecraft (not served here): a menu open for a player: its slots, data slots, the carried stack and the game's clicks and drags.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public static final int QUICKCRAFT_HEADER_START = 0, QUICKCRAFT_HEADER_CONTINUE = 1, QUICKCRAFT_HEADER_END = 2;
    public final NonNullList<Slot> slots = NonNullList.create();
    private final NonNullList<ItemStack> lastSlots = NonNullList.create();
    private final List<DataSlot> dataSlots = new ArrayList<>();
    private final Set<Slot> quickcraftSlots = new LinkedHashSet<>();
    private int quickcraftType = -1, quickcraftStatus;
    private ItemStack carried = ItemStack.EMPTY;
    private ContainerSynchronizer synchronizer;
    private final MenuType<?> menuType;
    public final int containerId;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return menuType; }

    public abstract boolean stillValid(Player player);

    public abstract ItemStack quickMoveStack(Player player, int index);

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        lastSlots.add(ItemStack.EMPTY);
        return slot;
    }

    protected DataSlot addDataSlot(DataSlot dataSlot) {
        dataSlots.add(dataSlot);
        return dataSlot;
    }

    public Slot getSlot(int index) { return slots.get(index); }
    public ItemStack getCarried() { return carried; }
    public void setCarried(ItemStack stack) { carried = stack; }
    public void setData(int id, int value) { dataSlots.get(id).set(value); }
    public void setSynchronizer(ContainerSynchronizer synchronizer) { this.synchronizer = synchronizer; }

    /** Sends the slots and data slots changed since the last call. */
    public void broadcastChanges() {
        // Unlike Minecraft's, the carried stack is not sent here and no slot listeners are told.
        for (int i = 0; i < slots.size(); i++) {
            ItemStack now = slots.get(i).getItem();
            if (ItemStack.matches(lastSlots.get(i), now)) continue;
            lastSlots.set(i, now.copy());
            if (synchronizer != null) synchronizer.sendSlotChange(this, i, now.copy());
        }
        for (int i = 0; i < dataSlots.size(); i++)
            if (dataSlots.get(i).checkAndClearUpdateFlag() && synchronizer != null) synchronizer.sendDataChange(this, i, dataSlots.get(i).get());
    }

    public static int getQuickcraftHeader(int mask) { return mask & 3; }
    public static int getQuickcraftType(int mask) { return mask >> 2 & 3; }
    public static int getQuickcraftMask(int header, int type) { return header & 3 | (type & 3) << 2; }

    private void resetQuickCraft() {
        quickcraftStatus = 0;
        quickcraftSlots.clear();
    }

    private boolean canQuickCraftInto(Slot slot, int slotsNeeded) {
        ItemStack here = slot.getItem();
        return (here.isEmpty() || ItemStack.isSameItemSameComponents(carried, here) && here.getCount() <= carried.getMaxStackSize())
            && slot.mayPlace(carried) && (quickcraftType == 2 || carried.getCount() >= slotsNeeded);
    }

    /** The game's clicks: a drag (QUICK_CRAFT start, slots, end) spreads the carried stack; PICKUP takes, places or swaps; QUICK_MOVE shift-moves. */
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        if (clickType == ClickType.QUICK_CRAFT) {
            int previous = quickcraftStatus;
            quickcraftStatus = getQuickcraftHeader(button);
            if ((previous != 1 || quickcraftStatus != 2) && previous != quickcraftStatus || carried.isEmpty()) resetQuickCraft();
            else if (quickcraftStatus == QUICKCRAFT_HEADER_START) {
                quickcraftType = getQuickcraftType(button);
                if (quickcraftType == 0 || quickcraftType == 1 || quickcraftType == 2 && player.hasInfiniteMaterials()) {
                    quickcraftStatus = 1;
                    quickcraftSlots.clear();
                } else resetQuickCraft();
            } else if (quickcraftStatus == QUICKCRAFT_HEADER_CONTINUE) {
                Slot slot = slots.get(slotId);
                if (canQuickCraftInto(slot, quickcraftSlots.size() + 1)) quickcraftSlots.add(slot);
            } else if (quickcraftStatus == QUICKCRAFT_HEADER_END) {
                if (quickcraftSlots.size() == 1) {
                    int only = quickcraftSlots.iterator().next().index;
                    resetQuickCraft();
                    clicked(only, quickcraftType, ClickType.PICKUP, player);
                    return;
                }
                ItemStack source = carried.copy();
                int left = carried.getCount(), n = quickcraftSlots.size();
                for (Slot slot : quickcraftSlots) {
                    if (!canQuickCraftInto(slot, n)) continue;
                    int had = slot.getItem().getCount();
                    int place = Math.min((quickcraftType == 0 ? source.getCount() / n : quickcraftType == 1 ? 1 : source.getMaxStackSize()) + had,
                        Math.min(source.getMaxStackSize(), slot.getMaxStackSize(source)));
                    left -= place - had;
                    slot.setByPlayer(source.copyWithCount(place));
                }
                source.setCount(left);
                carried = source;
                resetQuickCraft();
            } else resetQuickCraft();
        } else if (quickcraftStatus != 0) resetQuickCraft();
        else if ((clickType == ClickType.PICKUP || clickType == ClickType.QUICK_MOVE) && (button == 0 || button == 1) && slotId >= 0) {
            Slot slot = slots.get(slotId);
            if (clickType == ClickType.QUICK_MOVE) {
                if (!slot.mayPickup(player)) return;
                ItemStack moved = quickMoveStack(player, slotId);
                while (!moved.isEmpty() && ItemStack.isSameItem(slot.getItem(), moved)) moved = quickMoveStack(player, slotId);
                return;
            }
            boolean primary = button == 0;
            ItemStack here = slot.getItem();
            // Minecraft's first lets the carried or clicked item handle the click itself, as a
            // bundle does; this stub skips that.
            if (here.isEmpty()) {
                if (!carried.isEmpty()) carried = slot.safeInsert(carried, primary ? carried.getCount() : 1);
            } else if (slot.mayPickup(player)) {
                if (carried.isEmpty()) slot.tryRemove(primary ? here.getCount() : (here.getCount() + 1) / 2, Integer.MAX_VALUE, player).ifPresent(taken -> {
                    carried = taken;
                    slot.onTake(player, taken);
                });
                else if (slot.mayPlace(carried)) {
                    if (ItemStack.isSameItemSameComponents(here, carried)) carried = slot.safeInsert(carried, primary ? carried.getCount() : 1);
                    else if (carried.getCount() <= slot.getMaxStackSize(carried)) {
                        slot.setByPlayer(carried);
                        carried = here;
                    }
                } else if (ItemStack.isSameItemSameComponents(here, carried))
                    slot.tryRemove(here.getCount(), carried.getMaxStackSize() - carried.getCount(), player).ifPresent(taken -> {
                        carried.grow(taken.getCount());
                        slot.onTake(player, taken);
                    });
            }
            slot.setChanged();
        }
    }
}
