/*
 * Checks what using a crafting frame does and what its saved and synced data holds: crafting pulls
 * ingredients from the barrel under the frame and then the player's main inventory, plays sounds,
 * counts stats and unlocks the recipe. Baking lets any item that fits a recipe ingredient stand
 * for the template item, and loading a baked tag keeps that only if the level still has the recipe
 * as a crafting recipe. Further tests check that the renderer places the output by support side
 * and facing, and that the JEI transfer handler writes into the open frame menu. Most tests build
 * a level with frame(), fill slots with template() and right-click with use().
 */
package dev.galberio.mods.scf

import com.mojang.blaze3d.vertex.PoseStack
import dev.galberio.mods.scf.FrameWorld.FRAME
import dev.galberio.mods.scf.FrameWorld.STICKS
import dev.galberio.mods.scf.block.*
import dev.galberio.mods.scf.menu.CraftingFrameMenu
import dev.galberio.mods.scf.packet.client_to_server.SetCraftingFrameTemplatePacket
import dev.galberio.mods.scf.registry.ModBlockEntityTypes
import java.util.Optional
import mezz.jei.api.constants.RecipeTypes
import mezz.jei.api.gui.ingredient.*
import mezz.jei.api.recipe.transfer.IRecipeTransferHandler
import net.minecraft.client.Minecraft
import net.minecraft.client.multiplayer.ClientLevel
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.client.renderer.blockentity.*
import net.minecraft.client.renderer.entity.ItemRenderer
import net.minecraft.core.*
import net.minecraft.core.Direction.*
import net.minecraft.nbt.CompoundTag
import net.minecraft.resources.ResourceLocation.withDefaultNamespace
import net.minecraft.server.level.*
import net.minecraft.sounds.*
import net.minecraft.sounds.SoundEvents.*
import net.minecraft.stats.Stats
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.item.*
import net.minecraft.world.item.Items.*
import net.minecraft.world.item.crafting.*
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.entity.BarrelBlockEntity
import net.minecraft.world.phys.*
import net.neoforged.fml.loading.StandInModLoader
import net.neoforged.neoforge.client.event.EntityRenderersEvent
import org.joml.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class FrameCraftTest {
    /**
     * A server level whose recipes are the sticks recipe plus a 1x1 recipe turning one honey
     * bottle into 3 sugar. It records sounds and spawned item stacks in lists instead of playing
     * or adding them, so tests can compare them in order.
     */
    class Watched : ServerLevel(RecipeManager().apply { replaceRecipes(listOf(STICKS, RecipeHolder(withDefaultNamespace("sugar"), ShapedRecipe(1, 1, listOf(Ingredient.of(HONEY_BOTTLE)), ItemStack(SUGAR, 3))))) }) {
        val sounds = mutableListOf<SoundEvent>()
        val dropped = mutableListOf<ItemStack>()
        override fun playSound(p: Player?, x: Double, y: Double, z: Double, sound: SoundEvent, source: SoundSource) { sounds += sound }
        // Casts every added entity to ItemEntity and keeps only its stack; the tests only spawn
        // dropped items.
        override fun addFreshEntity(e: Entity) = dropped.add((e as ItemEntity).item)
    }

    /**
     * The registry lookup used to save and load the block entity tags below.
     */
    private val registries = StandInModLoader.registries()
    /**
     * floorFrame puts planks at the origin under the frame; replacing them with a barrel leaves
     * the frame standing on a container the crafting tests fill first.
     */
    private fun frame(level: Watched) = FrameWorld.floorFrame(level).also { level.setBlockAndUpdate(BlockPos(0, 0, 0), Blocks.BARREL.defaultBlockState()) }
    /**
     * Reads the barrel back from the frame's own level, so it only works once the block entity is
     * placed.
     */
    private val CraftingFrameBlockEntity.barrel get() = level!!.getBlockEntity(BlockPos(0, 0, 0)) as BarrelBlockEntity
    /**
     * Opens the frame menu for the player and sets all nine template slots: one item at each
     * listed index, empty elsewhere. The defaults 0 and 3 are the left column's top and middle
     * cells, the 1-wide, 2-tall stick shape, and the menu is returned so tests can press its
     * buttons.
     */
    private fun template(be: CraftingFrameBlockEntity, p: ServerPlayer, item: Item = OAK_PLANKS, vararg slots: Int = intArrayOf(0, 3)) =
        (be.createMenu(0, p.inventory, p) as CraftingFrameMenu).apply { setTemplate(List(9) { if (it in slots) ItemStack(item) else ItemStack.EMPTY }) }
    /**
     * Right-clicks the frame's top face with an empty hand, which crafts once from the template.
     */
    private fun use(be: CraftingFrameBlockEntity, p: ServerPlayer) = be.blockState.useWithoutItem(be.level!!, p, BlockHitResult(Vec3(.5, 1.0, .5), UP, FRAME, false))
    /**
     * Renders stacks as "count id" without the minecraft namespace, for example ItemStack(STICK,
     * 4) becomes "4 stick" and an empty stack "0 air".
     */
    private fun stacks(vararg s: ItemStack) = s.joinToString { "$it".replace("minecraft:", "") }

    @Test
    fun useCraftsFromTheBarrelThenTheInventory() {
        val level = Watched()
        val (be, p) = frame(level)
        template(be, p)
        // The recipe needs two planks: one comes from the barrel and the other from the three in
        // inventory slot 5, which keeps two.
        be.barrel.setItem(0, ItemStack(OAK_PLANKS))
        p.inventory.setItem(5, ItemStack(OAK_PLANKS, 3))
        use(be, p)
        assertTrue(be.barrel.isEmpty)
        // The four sticks land in slot 0, ahead of the two planks left in slot 5.
        assertEquals("4 stick, 2 oak_planks", stacks(*p.inventory.items.filter { !it.isEmpty }.toTypedArray()))
        assertEquals(listOf(CRAFTER_CRAFT), level.sounds)
        // The crafted stat counts items made, four sticks, not one craft.
        assertEquals(4, p.stats.getValue(Stats.ITEM_CRAFTED.get(STICK)))
        assertTrue(p.recipeBook.contains(STICKS.id))
    }

    @Test
    fun craftTakesAllOrNothingExactUntilBakedAndDropsWhatDoesNotFit() {
        val level = Watched()
        val (be, p) = frame(level)
        val inv = p.inventory
        be.barrel.setItem(0, ItemStack(OAK_PLANKS))
        // Slot 9 is in the main inventory; slot 40 is the off hand.
        inv.setItem(9, ItemStack(BIRCH_PLANKS, 2))
        inv.setItem(40, ItemStack(OAK_PLANKS))
        // Unbaked, birch planks do not stand in for oak; the off hand is never searched.
        val menu = template(be, p)
        use(be, p)
        // The failed craft takes nothing, so the lone oak plank stays in the barrel rather than
        // being consumed without a result.
        assertEquals("1 oak_planks, 2 birch_planks, 1 oak_planks", stacks(be.barrel.getItem(0), inv.getItem(9), inv.getItem(40)))
        // Pressing bake lets the sticks recipe's planks tag accept birch for the oak template
        // cells.
        menu.handleButtonPressed(CraftingFrameMenu.BAKE_BUTTON_ID)
        use(be, p)
        // Now the barrel's oak plank and one birch plank from slot 9 are used, and the sticks go
        // to empty slot 0.
        assertEquals("0 air, 4 stick, 1 birch_planks", stacks(be.barrel.getItem(0), inv.getItem(0), inv.getItem(9)))
        // One barrel slot feeds both template slots.
        be.barrel.setItem(0, ItemStack(OAK_PLANKS, 3))
        use(be, p)
        // Three planks in one barrel slot give both cells: 3 - 2 = 1 is left and the sticks stack
        // to 8.
        assertEquals("1 oak_planks, 8 stick, 1 birch_planks", stacks(be.barrel.getItem(0), inv.getItem(0), inv.getItem(9)))
        // The first use failed and the next two crafted, in that order.
        assertEquals(listOf(CRAFTER_FAIL, CRAFTER_CRAFT, CRAFTER_CRAFT), level.sounds)
        // The remainder and the result are dropped when the inventory is full.
        for (i in 0 until 36) inv.setItem(i, ItemStack(DIRT, 64))
        // Slot 4 is the centre cell; the honey recipe is 1x1, so a single cell matches it.
        template(be, p, HONEY_BOTTLE, 4)
        be.barrel.setItem(1, ItemStack(HONEY_BOTTLE))
        use(be, p)
        // Both the glass bottle left from the honey bottle and the 3 sugar are spawned as item
        // entities, the bottle first.
        assertEquals("1 glass_bottle, 3 sugar", stacks(*level.dropped.toTypedArray()))
    }

    @Test
    fun savedTagLoadsBackTemplateOutputAndBake() {
        val (be, p) = FrameWorld.floorFrame()
        template(be, p).handleButtonPressed(CraftingFrameMenu.BAKE_BUTTON_ID)
        val tag = be.saveWithoutMetadata(registries)
        // Only non-empty template slots are listed, each with its slot index, next to the output
        // and the id of the baked recipe.
        assertEquals("""{Items=[{Slot=0b, id="minecraft:oak_planks", count=1}, {Slot=3b, id="minecraft:oak_planks", count=1}], OutputStack={id="minecraft:stick", count=4}, BakedRecipe="minecraft:stick"}""", "$tag")
        // Builds a new block entity from the tag and attaches it to a fresh server level, so the
        // baked flag that comes out depends on which recipes that level's manager holds.
        fun load(tag: CompoundTag, recipes: RecipeManager = FrameWorld.recipes()) =
            CraftingFrameBlockEntity(FRAME, be.blockState).apply { loadWithComponents(tag, registries); ServerLevel(recipes).setBlockEntity(this) }
        // With the recipe present, the loaded entity is baked and saves back exactly the same tag.
        assertTrue(load(tag).run { isRecipeBaked && saveWithoutMetadata(registries) == tag })
        // A baked id that names no recipe loads as unbaked.
        assertFalse(load(tag.copy().apply { putString("BakedRecipe", "minecraft:gone") }).isRecipeBaked)
        // A recipe that matches any grid and yields a stick, but whose type is a smelting type
        // rather than crafting.
        val smelting = object : Recipe<CraftingInput> {
            override fun matches(i: CraftingInput, l: Level) = true
            override fun assemble(i: CraftingInput, r: HolderLookup.Provider) = ItemStack(STICK)
            override fun getType() = RecipeType.simple<Recipe<*>>(withDefaultNamespace("smelting"))
        }
        // Registered under the sticks id, this non-crafting recipe still does not count as the
        // baked recipe.
        assertFalse(load(tag, RecipeManager().apply { replaceRecipes(listOf(RecipeHolder(STICKS.id, smelting))) }).isRecipeBaked)
    }

    @Test
    fun updateTagCarriesTheOutputToTheClient() {
        val (be, p) = FrameWorld.floorFrame()
        // The client copy sits in a level with no recipes, so its output can only come from the
        // update tag.
        val client = CraftingFrameBlockEntity(FRAME, be.blockState).apply { ClientLevel(RecipeManager()).setBlockEntity(this) }
        // Applies the server's current update tag to the client copy and returns the client output
        // as text.
        val sync = { client.handleUpdateTag(be.getUpdateTag(registries), registries); stacks(client.outputStack) }
        val menu = template(be, p)
        assertEquals("4 stick", sync())
        menu.setTemplate(List(9) { ItemStack.EMPTY })
        // Clearing the template must also clear the client's output, not leave the old four
        // sticks.
        assertEquals("0 air", sync())
    }

    @Test
    fun rendererDrawsTheOutputOnceFixedOnTheSupportFace() {
        val drawn = mutableListOf<Matrix4f>()
        // An item renderer that checks each draw is the frame output in the FIXED display context
        // and copies the pose matrix in use.
        val items = object : ItemRenderer() {
            override fun renderStatic(stack: ItemStack, context: ItemDisplayContext, light: Int, overlay: Int, pose: PoseStack, b: MultiBufferSource, l: Level?, seed: Int) {
                assertEquals("4 minecraft:stick FIXED", "$stack $context")
                // Copied because the pose stack's matrix keeps changing after the call returns.
                drawn += Matrix4f(pose.last().pose())
            }
        }
        // Gets the renderer provider registered for the frame block entity type during mod loading
        // and builds it around the recording item renderer.
        @Suppress("UNCHECKED_CAST")
        val renderer = FrameWorld.loaded.events.filterIsInstance<EntityRenderersEvent.RegisterRenderers>().single().blockEntityRenderers[ModBlockEntityTypes.CRAFTING_FRAME.get()]!!
            .create(BlockEntityRendererProvider.Context(items)) as BlockEntityRenderer<CraftingFrameBlockEntity>
        val (be, p) = FrameWorld.floorFrame()
        // Clears the recorded matrices and then draws the frame once with zero light and overlay.
        val render = { drawn.clear(); renderer.render(be, 0f, PoseStack(), object : MultiBufferSource {}, 0, 0) }
        render()
        // With no output, nothing is drawn.
        assertEquals(0, drawn.size)
        template(be, p)
        // The item's centre, front (-z) and top (+y), by support side and facing.
        for ((vertical, facing, expected) in listOf(
            Triple(DOWN, EAST, floatArrayOf(.5f, .06f, .5f, 0f, .65f, 0f, .65f, 0f, 0f)),
            Triple(UP, SOUTH, floatArrayOf(.5f, .94f, .5f, 0f, -.65f, 0f, 0f, 0f, .65f)))) {
            be.blockState = be.blockState.setValue(CraftingFrameBlock.VERTICAL_ROTATION, vertical).setValue(CraftingFrameBlock.HORIZONTAL_FACING, facing)
            render()
            // single() also checks that the output is drawn exactly once.
            val m = drawn.single()
            // Transforms the item's origin as a point (w = 1) and its -z and +y axes as directions
            // (w = 0, so translation is ignored). For a floor frame facing east this gives centre
            // (.5, .06, .5) just above the floor, front pointing up and top pointing east, each
            // axis scaled to .65.
            val actual = listOf(Vector4f(0f, 0f, 0f, 1f), Vector4f(0f, 0f, -1f, 0f), Vector4f(0f, 1f, 0f, 0f)).flatMap { it.mul(m).run { listOf(x, y, z) } }
            assertArrayEquals(expected, actual.toFloatArray(), 1e-5f, "$vertical $facing")
        }
    }

    @Test
    fun jeiTransferSetsTheTemplateOfTheFrameMenuOpenOnTheServer() {
        // Exactly one JEI plugin is registered, and its uid is checked.
        assertEquals("superior_crafting_frame:jei_plugin", "${FrameWorld.loaded.jeiPlugins.single().pluginUid}")
        val (type, handler) = FrameWorld.loaded.jeiTransferHandlers.single()
        // The one transfer handler is registered for crafting recipes.
        assertSame(RecipeTypes.CRAFTING, type)
        val (be, p) = FrameWorld.floorFrame()
        // Gives the client side a server player, so the template packet the handler sends is
        // applied to this player's open menu.
        Minecraft.getInstance().serverPlayer = p
        p.openMenu(be) {}
        val menu = p.containerMenu as CraftingFrameMenu
        // JEI shows 3 oak planks in cell 0 and 2 birch planks in cell 3; the template gets one of
        // each.
        val shown = mapOf(0 to ItemStack(OAK_PLANKS, 3), 3 to ItemStack(BIRCH_PLANKS, 2))
        val view = IRecipeSlotsView { List(9) { i -> IRecipeSlotView { Optional.ofNullable(shown[i]) } } }
        // Slots 36 to 44 are the template and 45 the output; each slot prints as "-" when empty.
        val slots = { (36..45).joinToString(" ") { menu.getSlot(it).item.run { if (isEmpty) "-" else stacks(this) } } }
        @Suppress("UNCHECKED_CAST")
        (handler as IRecipeTransferHandler<CraftingFrameMenu, Any>).run {
            // A call that only checks the transfer returns null and leaves the template untouched.
            assertNull(transferRecipe(menu, STICKS, view, p, false, false))
            assertEquals("- - - - - - - - - -", slots())
            assertNull(transferRecipe(menu, STICKS, view, p, false, true))
        }
        // The template holds one item per shown cell, and the output is worked out from it as four
        // sticks.
        val set = "1 oak_planks - - 1 birch_planks - - - - - 4 stick"
        assertEquals(set, slots())
        // A template packet with eight stacks instead of nine must not change the menu.
        SetCraftingFrameTemplatePacket(List(8) { ItemStack(STICK) }).messageServer()
        // Replaces the open menu with one that is not a frame menu, so the next packet has no
        // frame menu to change.
        p.containerMenu = object : AbstractContainerMenu(null, 2) {
            override fun stillValid(p: Player) = true
            override fun quickMoveStack(p: Player, i: Int) = ItemStack.EMPTY
        }
        SetCraftingFrameTemplatePacket(List(9) { ItemStack.EMPTY }).messageServer()
        // Neither the short packet nor the one sent with another menu open changed the template.
        assertEquals(set, slots())
        // Clears the server player so it does not leak into later tests.
        Minecraft.getInstance().serverPlayer = null
    }
}
