/*
 * Sizes the screen from its ScreenBackground before the parent centres it, then lets subclasses
 * add widgets. render draws the parent's layers and then the hovered slot's tooltip. renderBg
 * blits the background at the centred position.
 */
package dev.galberio.mods.aaron.menu

import dev.galberio.mods.aaron.menu.textures.ScreenBackground
import net.minecraft.client.gui.GuiGraphics
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.inventory.AbstractContainerMenu

/**
 * A menu screen the size of its background, drawn under the slots; baseInit adds the widgets.
 */
abstract class BaseScreen<M : AbstractContainerMenu>(
    menu: M,
    playerInventory: Inventory,
    title: Component
) : AbstractContainerScreen<M>(menu, playerInventory, title) {

    abstract val background: ScreenBackground

    open fun baseInit() {}

    override fun init() {
        // Must come before super.init(), which computes leftPos and topPos from imageWidth and
        // imageHeight. Set afterwards, the screen would be centred for the default 176 by 166.
        imageWidth = background.width
        imageHeight = background.height
        super.init()
        // Runs after super.init() so leftPos and topPos are ready for placing widgets. It runs
        // again on every resize, since init is re-run then.
        baseInit()
    }

    override fun render(guiGraphics: GuiGraphics, mouseX: Int, mouseY: Int, partialTick: Float) {
        super.render(guiGraphics, mouseX, mouseY, partialTick)
        // The container render does not draw the slot tooltip itself, so without this call hovered
        // items show none.
        renderTooltip(guiGraphics, mouseX, mouseY)
    }

    override fun renderBg(guiGraphics: GuiGraphics, partialTick: Float, mouseX: Int, mouseY: Int) {
        // Copies an imageWidth by imageHeight region from the texture's top-left corner. This blit
        // overload treats the texture as 256 by 256, so the background should fit within that.
        guiGraphics.blit(background.texture, leftPos, topPos, 0, 0, imageWidth, imageHeight)
    }

}
