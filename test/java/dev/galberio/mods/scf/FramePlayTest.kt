/*
 * Checks how players place, lose, turn, open and edit a crafting frame. Placement takes the
 * support side from the clicked face and the facing from the player, and a frame whose support is
 * removed is gone along with its block entity. Editing goes through the server player's open menu:
 * template slots take single copies without using up the carried stack, the output slot mirrors
 * the block entity, and the bake button on the client screen toggles baking and tooltips on both
 * sides. client() links a client player to the server one through the shared Minecraft instance,
 * and disconnect() clears both players after every test.
 */
package dev.galberio.mods.scf

import dev.galberio.mods.scf.FrameWorld.FRAME
import dev.galberio.mods.scf.block.CraftingFrameBlock.Companion.HORIZONTAL_FACING
import dev.galberio.mods.scf.block.CraftingFrameBlock.Companion.VERTICAL_ROTATION
import dev.galberio.mods.scf.block.CraftingFrameBlockEntity
import dev.galberio.mods.scf.datagen.language.ModMenuLang
import dev.galberio.mods.scf.menu.CraftingFrameMenu
import dev.galberio.mods.scf.menu.CraftingFrameScreen
import dev.galberio.mods.scf.registry.ModBlocks
import java.util.Optional
import net.minecraft.ChatFormatting
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.Font
import net.minecraft.client.gui.GuiGraphics
import net.minecraft.client.gui.components.Button
import net.minecraft.client.multiplayer.ClientLevel
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.core.Direction.*
import net.minecraft.network.chat.Component
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult.*
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu.getQuickcraftMask
import net.minecraft.world.inventory.ClickType
import net.minecraft.world.inventory.ClickType.*
import net.minecraft.world.inventory.tooltip.TooltipComponent
import net.minecraft.world.item.BlockItem
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.item.context.BlockPlaceContext
import net.minecraft.world.item.crafting.Ingredient
import net.minecraft.world.item.crafting.RecipeHolder
import net.minecraft.world.item.crafting.RecipeManager
import net.minecraft.world.item.crafting.ShapedRecipe
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.Mirror
import net.minecraft.world.level.block.Rotation
import net.minecraft.world.phys.AABB
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class FramePlayTest {
    /**
     * Running inside FrameWorld initialises that object first, which loads the mod and binds the
     * planks tag before the block is read from the registry.
     */
    private val block = FrameWorld.run { ModBlocks.CRAFTING_FRAME.get() }
    private val origin = BlockPos(0, 0, 0)

    /**
     * Only the face and the clicked block vary in these tests; the hit point is left at the
     * origin.
     */
    private fun hit(face: Direction = UP, on: BlockPos = FRAME) = BlockHitResult(Vec3(0.0, 0.0, 0.0), face, on, false)
    private fun state(vertical: Direction, facing: Direction) =
        block.defaultBlockState().setValue(VERTICAL_ROTATION, vertical).setValue(HORIZONTAL_FACING, facing)

    /** The client's player, in a copy of the frame's level; on the server it is server. */
    private fun client(server: ServerPlayer) = Player(ClientLevel(server.level().recipeManager)).also { c ->
        listOf(origin, FRAME).forEach { c.level().setBlockAndUpdate(it, server.level().getBlockState(it)) }
        // Setting both players on the shared instance links them: the opening test shows a menu
        // opened for the server player appears on this client player with the same container id.
        Minecraft.getInstance().apply { player = c; serverPlayer = server }
    }

    /**
     * Shift-use with an empty hand opens the menu and returns CONSUME, while plain use crafts
     * instead.
     */
    private fun open(frame: CraftingFrameBlockEntity, player: ServerPlayer): CraftingFrameMenu {
        player.isShiftKeyDown = true
        assertEquals(CONSUME, frame.blockState.useWithoutItem(player.level(), player, hit()))
        return player.containerMenu as CraftingFrameMenu
    }

    /**
     * Puts a stack on the cursor and clicks a slot of the open menu as this player; button 0 is a
     * left click and slot -999 a click outside every slot.
     */
    private fun ServerPlayer.click(slot: Int, carried: ItemStack, button: Int = 0, type: ClickType = PICKUP) =
        containerMenu.run { setCarried(carried); clicked(slot, button, type, this@click) }

    @AfterEach
    fun disconnect() = Minecraft.getInstance().run { player = null; serverPlayer = null }

    @Test
    fun placing() {
        val level = ServerLevel(FrameWorld.recipes())
        // Yaw 90 faces west, which floor and ceiling frames take as their facing.
        val player = ServerPlayer(level).apply { yRot = 90f }
        val item = block.asItem() as BlockItem
        fun place(on: BlockPos, face: Direction) = item.place(BlockPlaceContext(level, player, InteractionHand.MAIN_HAND, ItemStack(item), hit(face, on)))
        listOf(origin, BlockPos(3, 2, 0), BlockPos(6, 1, 0)).forEach { level.setBlockAndUpdate(it, Blocks.OAK_PLANKS.defaultBlockState()) }

        // The supports are clicked on the top, the bottom and the north face, giving a floor, a
        // ceiling and a wall frame.
        assertEquals(listOf(SUCCESS, SUCCESS, SUCCESS), listOf(place(origin, UP), place(BlockPos(3, 2, 0), DOWN), place(BlockPos(6, 1, 0), NORTH)))
        // The wall frame lands north of its support at z = -1, with rotation NORTH and facing
        // SOUTH.
        assertEquals(listOf(state(DOWN, WEST), state(UP, WEST), state(NORTH, SOUTH)), listOf(FRAME, BlockPos(3, 1, 0), BlockPos(6, 1, -1)).map(level::getBlockState))
        // A floor frame is a 12/16-wide plate 1/16 thick lying on the block below.
        assertEquals(listOf(AABB(0.125, 0.0, 0.125, 0.875, 0.0625, 0.875)), level.getBlockState(FRAME).getShape(level, FRAME).toAabbs())
        // The NORTH wall frame's plate lies at z 15/16 to 1, against the south side of its cell,
        // where its support is.
        assertEquals(listOf(AABB(0.125, 0.125, 0.9375, 0.875, 0.875, 1.0)), state(NORTH, SOUTH).getShape(level, FRAME).toAabbs())

        // Clicking the top of an air position fails, as does clicking the top of the frame itself.
        assertEquals(listOf(FAIL, FAIL), listOf(place(BlockPos(9, 0, 0), UP), place(FRAME, UP)))
        assertTrue(level.getBlockState(BlockPos(9, 1, 0)).`is`(Blocks.AIR) && level.getBlockState(BlockPos(0, 2, 0)).`is`(Blocks.AIR))
    }

    @Test
    fun losingSupport() {
        val level = FrameWorld.floorFrame().first.level!!
        // A block placed beside the frame leaves its state as it was.
        level.setBlockAndUpdate(BlockPos(1, 1, 0), Blocks.OAK_PLANKS.defaultBlockState())
        assertEquals(state(DOWN, NORTH), level.getBlockState(FRAME))
        // Removing the support under the frame breaks the frame and clears its block entity.
        level.removeBlock(origin, false)
        assertTrue(level.getBlockState(FRAME).`is`(Blocks.AIR))
        assertNull(level.getBlockEntity(FRAME))
    }

    @Test
    fun rotatingAndMirroring() {
        // A clockwise turn changes only the facing; the NORTH wall rotation stays as it is.
        assertEquals(state(NORTH, EAST), state(NORTH, NORTH).rotate(Rotation.CLOCKWISE_90))
        assertEquals(state(DOWN, EAST), state(DOWN, NORTH).rotate(Rotation.CLOCKWISE_90))
        // A left-right mirror flips the facing from north to south and keeps the rotation.
        assertEquals(state(NORTH, SOUTH), state(NORTH, NORTH).mirror(Mirror.LEFT_RIGHT))
    }

    @Test
    fun opening() {
        val (frame, player) = FrameWorld.floorFrame()
        val client = client(player)
        assertEquals(open(frame, player).containerId, client.containerMenu.containerId)
        val copy = client.containerMenu as CraftingFrameMenu

        // Using the frame on the client returns SUCCESS and keeps the menu copy that is already
        // open.
        assertEquals(SUCCESS, client.level().getBlockState(FRAME).useWithoutItem(client.level(), client, hit()))
        assertSame(copy, client.containerMenu)
    }

    @Test
    fun template() {
        val (frame, player) = FrameWorld.floorFrame()
        val menu = open(frame, player)
        val carried = ItemStack(Items.OAK_PLANKS, 5)
        // A template slot takes one copy of the carried planks and leaves all five on the cursor.
        player.click(36, carried)
        player.click(39, carried)
        assertEquals(5, menu.carried.count)
        assertEquals("1 minecraft:oak_planks", menu.getSlot(39).item.toString())
        // Slots 36 and 39 are the stick shape, so output slot 45 and the block entity both show
        // four sticks.
        assertEquals("4 minecraft:stick", menu.getSlot(45).item.toString())
        assertEquals("4 minecraft:stick", frame.outputStack.toString())

        // Neither a left click nor a shift-click on the output slot takes anything.
        player.click(45, ItemStack.EMPTY)
        player.click(45, ItemStack.EMPTY, type = QUICK_MOVE)
        assertTrue(menu.carried.isEmpty)
        // A left click with an empty hand clears a template cell, and the output clears with it.
        player.click(36, ItemStack.EMPTY)
        assertTrue(menu.carried.isEmpty && menu.getSlot(36).item.isEmpty && menu.getSlot(45).item.isEmpty && frame.outputStack.isEmpty)

        // A drag: mask 0 starts it, mask 1 adds slots 36 to 38, mask 2 ends it outside the slots;
        // each cell gets one birch plank and the cursor keeps both.
        player.click(-999, ItemStack(Items.BIRCH_PLANKS, 2), getQuickcraftMask(0, 0), QUICK_CRAFT)
        (36..38).forEach { menu.clicked(it, getQuickcraftMask(1, 0), QUICK_CRAFT, player) }
        menu.clicked(-999, getQuickcraftMask(2, 0), QUICK_CRAFT, player)
        assertEquals(2, menu.carried.count)
        assertEquals(List(3) { "1 minecraft:birch_planks" }, (36..38).map { menu.getSlot(it).item.toString() })

        // A right click with planks on a filled cell empties it, and a shift-click empties 38,
        // while 39 keeps its oak plank.
        player.click(37, carried, 1)
        player.click(38, ItemStack.EMPTY, type = QUICK_MOVE)
        assertTrue(menu.getSlot(37).item.isEmpty && menu.getSlot(38).item.isEmpty && menu.getSlot(39).item.`is`(Items.OAK_PLANKS))
    }

    /** The tooltip lines shown while the mouse is over template slot 36. */
    private fun CraftingFrameScreen.tooltip() = mutableListOf<Component>().also { lines ->
        render(object : GuiGraphics() {
            // Collects every tooltip line the screen asks for while the mouse is at 31, 18.
            override fun renderTooltip(font: Font, l: List<Component>, image: Optional<TooltipComponent>, x: Int, y: Int) { lines += l }
        }, 31, 18, 0f)
    }

    /**
     * The expected extra tooltip line: the translated ingredient label, a space, then the
     * ingredient's description, all in gray.
     */
    private fun accepts(description: String) = Component.translatable(ModMenuLang.INGREDIENT).append(" $description").withStyle(ChatFormatting.GRAY)

    @Test
    fun baking() {
        fun recipe(id: String, ingredient: Ingredient) = RecipeHolder(ResourceLocation.withDefaultNamespace(id), ShapedRecipe(1, 1, listOf(ingredient), ItemStack(Items.PAPER)))
        val recipes = RecipeManager().apply {
            // Recipe a turns one oak or birch plank into paper, recipe b one stick or apple; both
            // are 1x1.
            replaceRecipes(listOf(FrameWorld.STICKS, recipe("a", Ingredient.of(Items.OAK_PLANKS, Items.BIRCH_PLANKS)), recipe("b", Ingredient.of(Items.STICK, Items.APPLE))))
        }
        val (frame, player) = FrameWorld.floorFrame(ServerLevel(recipes))
        val client = client(player)
        open(frame, player)
        val copy = client.containerMenu as CraftingFrameMenu
        // The screen is built on the client copy of the menu and laid out at 176 by 166.
        val screen = CraftingFrameScreen(copy, client.inventory, Component.empty()).apply { init(Minecraft.getInstance(), 176, 166) }
        // The screen's only child widget is the bake button.
        val button = screen.children().single() as Button
        val oak = ItemStack(Items.OAK_PLANKS)

        player.click(36, ItemStack(Items.DIRT))
        // Dirt matches no recipe, so pressing bake changes nothing and the label still reads bake.
        button.onPress()
        assertFalse(frame.isRecipeBaked || copy.isBaked())
        assertEquals(Component.translatable(ModMenuLang.BAKE_RECIPE), button.message)

        player.click(36, oak)
        player.click(39, oak)
        button.onPress()
        // With the stick shape filled, the press bakes on the server and the client copy alike.
        assertTrue(frame.isRecipeBaked && copy.isBaked())
        assertEquals(Component.translatable(ModMenuLang.UNBAKE_RECIPE), button.message)
        // A baked cell's tooltip adds what the recipe ingredient accepts; the sticks recipe uses
        // the planks tag.
        assertEquals(listOf(oak.hoverName, accepts("#minecraft:planks")), screen.tooltip())

        button.onPress()
        assertFalse(frame.isRecipeBaked || copy.isBaked())
        assertEquals(listOf(oak.hoverName), screen.tooltip())

        button.onPress()
        // Changing a template cell drops the bake on both sides.
        player.click(39, ItemStack.EMPTY)
        assertFalse(frame.isRecipeBaked || copy.isBaked())
        button.onPress()
        // One plank in cell 36 now matches recipe a, whose ingredient line reads
        // #minecraft:planks.
        assertEquals(accepts("#minecraft:planks"), screen.tooltip()[1])
        player.click(36, ItemStack(Items.STICK))
        button.onPress()
        // A stick matches recipe b, whose ingredient lists its two items in order.
        assertEquals(accepts("minecraft:stick, minecraft:apple"), screen.tooltip()[1])
    }
}
