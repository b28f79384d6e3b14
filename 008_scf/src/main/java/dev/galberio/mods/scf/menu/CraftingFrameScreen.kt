/*
 * Draws the crafting frame GUI on the crafting table texture and adds a button that toggles
 * baking. While the recipe is baked, tooltips on template slots get an extra line naming the
 * ingredient that slot accepts.
 */
package dev.galberio.mods.scf.menu

import dev.galberio.mods.aaron.menu.BaseScreen
import dev.galberio.mods.aaron.menu.components.ChangingTextButton
import dev.galberio.mods.aaron.menu.textures.ScreenBackground
import dev.galberio.mods.aaron.misc.AaronExtensions.toComponent
import dev.galberio.mods.aaron.packet.c2s.ClientClickedMenuButton
import dev.galberio.mods.scf.datagen.language.ModMenuLang
import net.minecraft.ChatFormatting
import net.minecraft.client.gui.GuiGraphics
import net.minecraft.network.chat.Component
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.player.Inventory

class CraftingFrameScreen(
    menu: CraftingFrameMenu,
    playerInventory: Inventory,
    title: Component
) : BaseScreen<CraftingFrameMenu>(menu, playerInventory, title) {

    override val background: ScreenBackground = BACKGROUND

    override fun baseInit() {
        super.baseInit()

        // The label is chosen from menu.isBaked(), so it flips once the baked state reaches the
        // client; pressing only sends BAKE_BUTTON_ID, the id CraftingFrameMenu.handleButtonPressed
        // checks.
        val bakeButton = ChangingTextButton(
            leftPos + BAKE_BUTTON_X,
            topPos + BAKE_BUTTON_Y,
            BAKE_BUTTON_WIDTH,
            BAKE_BUTTON_HEIGHT,
            {
                if (menu.isBaked()) {
                    ModMenuLang.UNBAKE_RECIPE.toComponent()
                } else {
                    ModMenuLang.BAKE_RECIPE.toComponent()
                }
            },
            {
                ClientClickedMenuButton(CraftingFrameMenu.BAKE_BUTTON_ID).messageServer()
            }
        )

        addRenderableWidget(bakeButton)
    }

    override fun renderTooltip(guiGraphics: GuiGraphics, mouseX: Int, mouseY: Int) {
        val hoveredSlot = this.hoveredSlot

        // isTemplateSlot takes the menu slot id, while getIngredientDescription takes the index
        // within the template container, hence index and then containerSlot; for example menu slot
        // 40 is template slot 4.
        if (menu.isBaked() && hoveredSlot != null && menu.isTemplateSlot(hoveredSlot.index)) {
            val tooltipLines = getTooltipFromContainerItem(hoveredSlot.item).toMutableList()
            val description = menu.getIngredientDescription(hoveredSlot.containerSlot)

            if (description != null) {
                tooltipLines += ModMenuLang.INGREDIENT
                    .toComponent()
                    .append(" $description")
                    .withStyle(ChatFormatting.GRAY)
            }

            // Rendering here and returning skips the default tooltip, which would otherwise draw
            // without the extra line.
            guiGraphics.renderTooltip(font, tooltipLines, hoveredSlot.item.tooltipImage, mouseX, mouseY)
            return
        }

        super.renderTooltip(guiGraphics, mouseX, mouseY)
    }

    companion object {
        /**
         * Offsets from leftPos and topPos that place the button above the result slot on the 176
         * by 166 background.
         */
        private const val BAKE_BUTTON_X = 95
        private const val BAKE_BUTTON_Y = 8
        private const val BAKE_BUTTON_WIDTH = 76
        private const val BAKE_BUTTON_HEIGHT = 20

        val BACKGROUND = ScreenBackground(
            ResourceLocation.withDefaultNamespace("textures/gui/container/crafting_table.png"),
            176,
            166
        )
    }

}
