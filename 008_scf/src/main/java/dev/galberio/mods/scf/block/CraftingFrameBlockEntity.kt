/*
 * Holds a 3x3 template grid and crafts from it on demand, taking each ingredient from the block
 * the frame is attached to or else from the player's inventory. craft asks the current
 * CraftingHandler for a recipe and builds a CraftingAttempt by matching each template slot against
 * the supplies. It then checks the recipe again against the gathered stacks before consuming
 * items, returning remainders and handing over the result. The handler is either exact or baked;
 * baking pins the current recipe, and any template edit drops it. The template, the output preview
 * and the baked recipe id are saved, and the id is resolved back into a handler in onLoad.
 */
package dev.galberio.mods.scf.block

import dev.galberio.mods.aaron.block_entity.SyncingBlockEntity
import dev.galberio.mods.aaron.container.ImprovedSimpleContainer
import dev.galberio.mods.aaron.misc.AaronExtensions.cast
import dev.galberio.mods.aaron.misc.AaronExtensions.loadItems
import dev.galberio.mods.aaron.misc.AaronExtensions.saveItems
import dev.galberio.mods.scf.crafting.BakedCraftingHandler
import dev.galberio.mods.scf.crafting.CraftingAttempt
import dev.galberio.mods.scf.crafting.CraftingHandler
import dev.galberio.mods.scf.crafting.ExactCraftingHandler
import dev.galberio.mods.scf.crafting.ItemToConsume
import dev.galberio.mods.scf.menu.CraftingFrameMenu
import dev.galberio.mods.scf.registry.ModBlockEntityTypes

import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.core.HolderLookup
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.chat.Component
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerPlayer
import net.minecraft.sounds.SoundEvents
import net.minecraft.sounds.SoundSource
import net.minecraft.world.MenuProvider
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.CraftingContainer
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.crafting.CraftingInput
import net.minecraft.world.item.crafting.CraftingRecipe
import net.minecraft.world.item.crafting.RecipeHolder
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState
import net.neoforged.neoforge.capabilities.Capabilities
import net.neoforged.neoforge.event.EventHooks
import net.neoforged.neoforge.items.IItemHandler

class CraftingFrameBlockEntity(pos: BlockPos, blockState: BlockState) :
    SyncingBlockEntity(ModBlockEntityTypes.CRAFTING_FRAME.get(), pos, blockState), MenuProvider {

    override val syncImmediately: Boolean = true

    private val container: TemplateContainer = TemplateContainer()
    /**
     * Starts exact and is replaced by bakeRecipe, unbakeRecipe, template edits and onLoad; its
     * accepts decides which stacks may fill each template slot, and getRecipe picks the recipe.
     */
    private var craftingHandler: CraftingHandler = ExactCraftingHandler()
    /**
     * Holds the id read by loadAdditional until onLoad turns it into a baked handler through the
     * level's recipe manager; it is cleared after that one use.
     */
    private var loadedBakedRecipeId: String? = null
    /**
     * Preview of the result, recomputed by updateOutput; it keeps its old value when level is
     * null.
     */
    var outputStack: ItemStack = ItemStack.EMPTY
        private set

    val blockDirection: Direction get() = CraftingFrameBlock.getSupportDirection(blockState)
    val horizontalDirection: Direction get() = blockState.getValue(CraftingFrameBlock.HORIZONTAL_FACING)
    val isRecipeBaked: Boolean get() = craftingHandler is BakedCraftingHandler

    /**
     * Assembles from the template stacks themselves, so the preview shows what the template makes,
     * not whether supplies exist.
     */
    private fun updateOutput() {
        val level = this.level ?: return
        val input = container.asCraftInput()
        outputStack = craftingHandler.getRecipe(level, container)?.value()?.assemble(input, level.registryAccess()) ?: ItemStack.EMPTY
    }

    /**
     * With no level it returns false silently; a missing recipe, an unsuppliable slot or a failed
     * match plays the fail sound. Matching is repeated on the gathered input because accepted
     * stacks may differ from the template items.
     */
    fun craft(player: ServerPlayer): Boolean {
        val level = this.level ?: return false
        val recipe = craftingHandler.getRecipe(level, container) ?: return failCraft(player)
        val supplyingItemHandler = getSupportingItemHandler(level)
        val craftingAttempt = getCraftingAttempt(supplyingItemHandler, player.inventory) ?: return failCraft(player)
        val input = craftingAttempt.input
        val craftingRecipe = recipe.value()
        if (!craftingRecipe.matches(input, level)) return failCraft(player)
        val result = craftingRecipe.assemble(input, level.registryAccess())
        finishCraft(player, recipe, craftingAttempt, craftingRecipe, result)
        level.playSound(null, player.x, player.y, player.z, SoundEvents.CRAFTER_CRAFT, SoundSource.BLOCKS)
        return true
    }

    private fun failCraft(player: ServerPlayer): Boolean {
        player.level().playSound(null, player.x, player.y, player.z, SoundEvents.CRAFTER_FAIL, SoundSource.BLOCKS)
        return false
    }

    private fun finishCraft(
        player: ServerPlayer,
        recipe: RecipeHolder<CraftingRecipe>,
        craftingAttempt: CraftingAttempt,
        craftingRecipe: CraftingRecipe,
        result: ItemStack
    ) {
        // Nothing has been removed before this point, because the search only simulated extraction
        // and counted claims, so a failed attempt leaves all supplies untouched.
        craftingAttempt.itemsToConsume.forEach(ItemToConsume::consume)
        craftingRecipe.getRemainingItems(craftingAttempt.input).forEach { player.giveOrDrop(it.copy()) }

        // The craft hook, which awards the crafted-item stat, and the event read result.count before
        // giveOrDrop. inventory.add can shrink the stack as it merges it into the inventory.
        result.onCraftedBy(player.level(), player, result.count)
        EventHooks.firePlayerCraftingEvent(player, result, container)
        player.giveOrDrop(result)
        player.awardRecipes(listOf(recipe))
        player.inventory.setChanged()
    }

    /**
     * Returns false with no level, no current recipe, or when BakedCraftingHandler.create yields
     * null. setChanged here is the block entity's own, not the template container's, so it does
     * not undo the bake.
     */
    fun bakeRecipe(): Boolean {
        val level = this.level ?: return false
        val recipe = craftingHandler.getRecipe(level, container) ?: return false
        craftingHandler = BakedCraftingHandler.create(recipe, container) ?: return false
        updateOutput()
        setChanged()
        return true
    }

    fun unbakeRecipe() {
        craftingHandler = ExactCraftingHandler()
        updateOutput()
        setChanged()
    }

    /**
     * Looks up the item capability on the neighbour in blockDirection, asking from the face that
     * points back at this frame; null when that block exposes none.
     */
    private fun getSupportingItemHandler(level: Level): IItemHandler? =
        blockDirection.let { direction ->
            level.getCapability(Capabilities.ItemHandler.BLOCK, blockPos.relative(direction), direction.opposite)
        }

    // Each template slot is filled from the supporting block's handler first, then from the player's main inventory
    private fun getCraftingAttempt(itemHandler: IItemHandler?, inventory: Inventory): CraftingAttempt? {
        // Counts how many items each handler slot has already promised in this attempt, so one
        // item can't feed two template slots.
        val countsToConsume = IntArray(itemHandler?.slots ?: 0)
        val inventoryCountsToConsume = IntArray(Inventory.INVENTORY_SIZE)
        val itemsToConsume = mutableListOf<ItemToConsume>()
        // Template slots left empty stay EMPTY here, so the input keeps the grid's 3x3 shape.
        val input = MutableList(CONTAINER_SIZE) { ItemStack.EMPTY }

        for (templateSlot in 0 until CONTAINER_SIZE) {
            val templateStack = container.getItem(templateSlot)
            if (templateStack.isEmpty) continue

            // One unsupplied slot aborts the whole attempt with null; the handler is always tried
            // before the inventory.
            val match = findItemInHandler(templateSlot, templateStack, itemHandler, countsToConsume) ?: findItemInInventory(templateSlot, templateStack, inventory, inventoryCountsToConsume) ?: return null
            itemsToConsume.add(match.itemToConsume)
            input[templateSlot] = match.stack
        }
        return CraftingAttempt(itemsToConsume, CraftingInput.of(3, 3, input))
    }

    private fun findItemInHandler(
        templateSlot: Int,
        templateStack: ItemStack,
        itemHandler: IItemHandler?,
        countsToConsume: IntArray
    ): CraftingItemMatch? {
        if (itemHandler == null) return null
        for (slot in 0 until itemHandler.slots) {
            val stackInSlot = itemHandler.getStackInSlot(slot)
            if (craftingHandler.accepts(templateSlot, templateStack, stackInSlot)) {
                // The claim is cumulative. For a handler slot holding 2 items and three matching
                // template slots, the checks ask for 1, 2 and 3; the third simulated extract
                // returns 2, which is less than 3, so that template slot looks elsewhere.
                val countToConsume = countsToConsume[slot] + 1
                // The simulate flag is true, so this only tests that the slot could give that
                // many.
                if (itemHandler.extractItem(slot, countToConsume, true).count >= countToConsume) {
                    countsToConsume[slot] = countToConsume
                    // Each match stands for exactly one item, so the input stack is a single copy.
                    return CraftingItemMatch(ItemToConsume.FromHandler(itemHandler, slot), stackInSlot.copyWithCount(1))
                }
            }
        }
        return null
    }

    private fun findItemInInventory(
        templateSlot: Int,
        templateStack: ItemStack,
        inventory: Inventory,
        countsToConsume: IntArray
    ): CraftingItemMatch? {
        for (slot in 0 until Inventory.INVENTORY_SIZE) {
            val stackInSlot = inventory.getItem(slot)
            // The inventory is checked against its stack counts directly instead of a simulated
            // extract.
            if (countsToConsume[slot] < stackInSlot.count && craftingHandler.accepts(templateSlot, templateStack, stackInSlot)) {
                countsToConsume[slot] += 1
                return CraftingItemMatch(ItemToConsume.FromInventory(inventory, slot), stackInSlot.copyWithCount(1))
            }
        }
        return null
    }

    /**
     * Empty stacks are skipped. When add reports failure, the stack, possibly shrunk by a partial
     * merge, is dropped at the player.
     */
    private fun Player.giveOrDrop(stack: ItemStack) {
        if (!stack.isEmpty && !inventory.add(stack)) drop(stack, false)
    }

    override fun getDisplayName(): Component =
        blockState.block.name

    override fun createMenu(
        containerId: Int,
        playerInventory: Inventory,
        player: Player
    ): AbstractContainerMenu =
        CraftingFrameMenu(containerId, playerInventory, container, this)

    /**
     * The baked id is written only while baked; its absence on load means exact crafting.
     */
    override fun saveAdditional(tag: CompoundTag, registries: HolderLookup.Provider) {
        super.saveAdditional(tag, registries)
        tag.saveItems(container, registries)
        tag.put(OUTPUT_STACK_NBT, outputStack.saveOptional(registries))
        (craftingHandler as? BakedCraftingHandler)?.let {
            tag.putString(BAKED_RECIPE_NBT, it.recipeId.toString())
        }
    }

    /**
     * Resets to exact before reading the tag, so a missing or unresolvable id leaves the frame
     * unbaked. The saved preview is read so it is available before onLoad recomputes it.
     */
    override fun loadAdditional(tag: CompoundTag, registries: HolderLookup.Provider) {
        super.loadAdditional(tag, registries)
        craftingHandler = ExactCraftingHandler()
        loadedBakedRecipeId = tag.takeIf { it.contains(BAKED_RECIPE_NBT) }?.getString(BAKED_RECIPE_NBT)
        tag.loadItems(container, registries)
        outputStack = ItemStack.parseOptional(registries, tag.getCompound(OUTPUT_STACK_NBT))
    }

    /**
     * Rebakes only when the id names a CraftingRecipe and create succeeds; otherwise the handler
     * stays exact. The preview is then rebuilt from the loaded template.
     */
    override fun onLoad() {
        super.onLoad()
        loadedBakedRecipeId?.let { id ->
            val rawRecipe = level?.recipeManager?.byKey(ResourceLocation.parse(id))?.orElse(null)
            if (rawRecipe?.value() is CraftingRecipe) {
                craftingHandler = BakedCraftingHandler.create(rawRecipe.cast(), container) ?: ExactCraftingHandler()
            }
        }
        loadedBakedRecipeId = null
        updateOutput()
    }

    /**
     * The grid also serves as the CraftingContainer passed to getRecipe and to the crafting event.
     */
    private inner class TemplateContainer : ImprovedSimpleContainer(this@CraftingFrameBlockEntity, CONTAINER_SIZE), CraftingContainer {
        override fun getWidth(): Int = 3
        override fun getHeight(): Int = 3

        // Any template change drops a baked recipe
        override fun setChanged() {
            // Resetting before updateOutput makes the preview use exact matching for the edited
            // grid.
            craftingHandler = ExactCraftingHandler()
            updateOutput()
            super.setChanged()
        }
    }

    /**
     * Pairs how to remove a claimed item with the one-item stack it adds to the crafting input.
     */
    private data class CraftingItemMatch(val itemToConsume: ItemToConsume, val stack: ItemStack)

    companion object {
        /**
         * Nine slots, matching the 3x3 width and height that TemplateContainer reports.
         */
        const val CONTAINER_SIZE = 9
        private const val BAKED_RECIPE_NBT = "BakedRecipe"
        private const val OUTPUT_STACK_NBT = "OutputStack"
    }
}
