/*
 * Lets JEI's move-recipe button fill a crafting frame from a vanilla crafting recipe. JEI matches
 * this handler by menu class, menu type and recipe type, then calls transferRecipe, which builds a
 * template from the recipe's input slots and passes it to a SetCraftingFrameTemplatePacket. No
 * items are moved out of the player's inventory.
 */
package dev.galberio.mods.scf.integration.jei

import dev.galberio.mods.scf.block.CraftingFrameBlockEntity.Companion.CONTAINER_SIZE
import dev.galberio.mods.scf.menu.CraftingFrameMenu
import dev.galberio.mods.scf.packet.client_to_server.SetCraftingFrameTemplatePacket
import dev.galberio.mods.scf.registry.ModMenuTypes

import java.util.Optional

import mezz.jei.api.constants.RecipeTypes
import mezz.jei.api.gui.ingredient.IRecipeSlotsView
import mezz.jei.api.recipe.RecipeIngredientRole
import mezz.jei.api.recipe.RecipeType
import mezz.jei.api.recipe.transfer.IRecipeTransferError
import mezz.jei.api.recipe.transfer.IRecipeTransferHandler

import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.MenuType
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.crafting.CraftingRecipe
import net.minecraft.world.item.crafting.RecipeHolder

object CraftingFrameRecipeTransferHandler : IRecipeTransferHandler<CraftingFrameMenu, RecipeHolder<CraftingRecipe>> {

    override fun getContainerClass(): Class<out CraftingFrameMenu> = CraftingFrameMenu::class.java

    override fun getMenuType(): Optional<MenuType<CraftingFrameMenu>> = Optional.of(ModMenuTypes.CRAFTING_FRAME.get())

    override fun getRecipeType(): RecipeType<RecipeHolder<CraftingRecipe>> = RecipeTypes.CRAFTING

    override fun transferRecipe(
        container: CraftingFrameMenu,
        recipe: RecipeHolder<CraftingRecipe>,
        recipeSlots: IRecipeSlotsView,
        player: Player,
        maxTransfer: Boolean,
        doTransfer: Boolean
    ): IRecipeTransferError? {
        // JEI also calls this with doTransfer false only to check whether a transfer is possible.
        // Returning null reports no error, so the button stays usable and nothing is sent.
        if (!doTransfer) return null

        val inputSlots = recipeSlots.getSlotViews(RecipeIngredientRole.INPUT)

        val template = MutableList(CONTAINER_SIZE) { ItemStack.EMPTY }
        for (i in template.indices) {
            // Positions past the last input slot view, and slots that show no item, become empty
            // stacks, so the template always has CONTAINER_SIZE entries.
            val optionalItemStack = inputSlots.getOrNull(i)?.displayedItemStack
            val stack = optionalItemStack?.orElse(ItemStack.EMPTY) ?: ItemStack.EMPTY

            // Each entry holds at most one item; for example, a displayed stack of four is stored
            // as one.
            template[i] = stack.copyWithCount(1)
        }

        SetCraftingFrameTemplatePacket(template).messageServer()

        return null
    }

}
