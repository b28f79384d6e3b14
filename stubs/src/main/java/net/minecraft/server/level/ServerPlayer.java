// Stand-in for Minecraft (not served here): a player on the server, who keeps statistics and recipes and opens menus.
package net.minecraft.server.level;

import io.netty.buffer.Unpooled;
import java.util.Collection;
import java.util.OptionalInt;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.stats.ServerRecipeBook;
import net.minecraft.stats.Stat;
import net.minecraft.stats.StatsCounter;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerSynchronizer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;

public class ServerPlayer extends Player {
    private final StatsCounter stats = new StatsCounter();
    private final ServerRecipeBook recipeBook = new ServerRecipeBook();
    private int containerCounter;

    public ServerPlayer(ServerLevel level) { super(level); }

    public StatsCounter getStats() { return stats; }
    public ServerRecipeBook getRecipeBook() { return recipeBook; }
    @Override public void awardStat(Stat<?> stat, int amount) { stats.increment(this, stat, amount); }
    @Override public int awardRecipes(Collection<RecipeHolder<?>> recipes) { return recipeBook.addRecipes(recipes, this); }

    /** Opens the provider's menu under the next container id (1 to 100). If the local client plays this player, it builds its copy
     *  of the menu from the extra data, and the server menu's changes reach that copy. */
    @Override public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        if (menu == null) return OptionalInt.empty();
        RegistryFriendlyByteBuf data = new RegistryFriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(data);
        Minecraft mc = Minecraft.getInstance();
        if (mc.serverPlayer == this && mc.player != null) {
            AbstractContainerMenu copy = mc.player.containerMenu = menu.getType().create(containerCounter, mc.player.getInventory(), data);
            menu.setSynchronizer(new ContainerSynchronizer() {
                public void sendSlotChange(AbstractContainerMenu m, int slot, ItemStack stack) { copy.getSlot(slot).set(stack); }
                public void sendDataChange(AbstractContainerMenu m, int id, int value) { copy.setData(id, value); }
            });
        }
        containerMenu = menu;
        return OptionalInt.of(containerCounter);
    }
}
