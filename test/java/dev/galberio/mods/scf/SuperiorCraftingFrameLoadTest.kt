/*
 * Loads the mod and checks the exact, ordered list of what it registers: block, item, menu, block
 * entity type, two server-bound payloads, a creative tab entry, a screen and a renderer. It then
 * checks that these parts fit together: the item places the frame block, the block entity type
 * accepts the block's state, and the registered factories build the frame's own screen and
 * renderer.
 */
package dev.galberio.mods.scf

import dev.galberio.mods.scf.block.CraftingFrameBlockEntity
import dev.galberio.mods.scf.block.CraftingFrameRenderer
import dev.galberio.mods.scf.menu.CraftingFrameMenu
import dev.galberio.mods.scf.menu.CraftingFrameScreen
import dev.galberio.mods.scf.registry.ModBlockEntityTypes
import dev.galberio.mods.scf.registry.ModBlocks
import dev.galberio.mods.scf.registry.ModMenuTypes
import net.minecraft.client.gui.screens.MenuScreens
import net.minecraft.client.multiplayer.ClientLevel
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.world.SimpleContainer
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.BlockItem
import net.minecraft.world.item.crafting.RecipeManager
import net.neoforged.fml.loading.StandInModLoader
import net.neoforged.neoforge.client.event.EntityRenderersEvent
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class SuperiorCraftingFrameLoadTest {

    @Test
    fun clientLoadRegistersTheFrameItsPayloadsTabScreenAndRenderer() {
        val loaded = StandInModLoader.load(SuperiorCraftingFrame.MOD_ID, true)
        // The screen and renderer entries come from the client registration events, and the list
        // is compared in order.
        assertEquals(
            listOf(
                "minecraft:block superior_crafting_frame:crafting_frame",
                "minecraft:item superior_crafting_frame:crafting_frame",
                "minecraft:menu superior_crafting_frame:crafting_frame",
                "minecraft:block_entity_type superior_crafting_frame:crafting_frame",
                "payload to server superior_crafting_frame:set_crafting_frame_template, version 1",
                "payload to server aaron:clicked_menu_button, version 1",
                "creative tab minecraft:functional_blocks superior_crafting_frame:crafting_frame",
                "screen for menu superior_crafting_frame:crafting_frame",
                "renderer for block entity superior_crafting_frame:crafting_frame"
            ),
            StandInModLoader.registered(SuperiorCraftingFrame.MOD_ID, loaded)
        )
        val block = ModBlocks.CRAFTING_FRAME.get()
        // The block's item is a block item for that same block.
        assertSame(block, (block.asItem() as BlockItem).block)
        // The block entity type accepts the frame's default state.
        assertTrue(ModBlockEntityTypes.CRAFTING_FRAME.get().isValid(block.defaultBlockState()))

        val player = Player(ClientLevel(RecipeManager()))
        // A menu built directly over a nine-slot container and a block entity that is not in any
        // level, to feed the screen factory.
        val menu = CraftingFrameMenu(0, player.inventory, SimpleContainer(9), CraftingFrameBlockEntity(BlockPos(0, 0, 0), block.defaultBlockState()))
        @Suppress("UNCHECKED_CAST")
        val screens = loaded.events.filterIsInstance<RegisterMenuScreensEvent>().single().screens as Map<*, MenuScreens.ScreenConstructor<CraftingFrameMenu, *>>
        assertInstanceOf(CraftingFrameScreen::class.java, screens[ModMenuTypes.CRAFTING_FRAME.get()]!!.create(menu, player.inventory, Component.empty()))
        val renderers = loaded.events.filterIsInstance<EntityRenderersEvent.RegisterRenderers>().single().blockEntityRenderers
        // The renderer provider builds a CraftingFrameRenderer even from a context with no item
        // renderer.
        assertInstanceOf(CraftingFrameRenderer::class.java, renderers[ModBlockEntityTypes.CRAFTING_FRAME.get()]!!.create(BlockEntityRendererProvider.Context(null)))
    }

}
