/*
 * Backs a crafting-frame GUI: a 3x3 grid of ghost slots holds one-item copies that define a recipe
 * pattern without using up the player's items, and a display-only slot shows what that pattern
 * would craft. Every edit path (clicks, drag-painting, shift-click, setTemplate and the bake
 * button) writes the template, then calls updateResult and broadcastChanges. updateResult in turn
 * rebuilds the per-slot ingredient descriptions. The server reads the baked flag directly from the
 * block entity, a data slot mirrors it to the client, and isBaked picks the right source for each
 * side.
 */
package dev.galberio.mods.scf.menu

import dev.galberio.mods.aaron.menu.MenuWithButtons
import dev.galberio.mods.aaron.menu.MenuWithInventory
import dev.galberio.mods.scf.block.CraftingFrameBlockEntity
import dev.galberio.mods.scf.block.CraftingFrameBlockEntity.Companion.CONTAINER_SIZE
import dev.galberio.mods.scf.crafting.BakedCraftingHandler
import dev.galberio.mods.scf.registry.ModMenuTypes
import kotlin.jvm.optionals.getOrNull
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.network.RegistryFriendlyByteBuf
import net.minecraft.world.Container
import net.minecraft.world.SimpleContainer
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.ClickType
import net.minecraft.world.inventory.DataSlot
import net.minecraft.world.inventory.ResultContainer
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.crafting.CraftingInput
import net.minecraft.world.item.crafting.CraftingRecipe
import net.minecraft.world.item.crafting.Ingredient
import net.minecraft.world.item.crafting.RecipeHolder
import net.minecraft.world.item.crafting.RecipeType

class CraftingFrameMenu(
    containerId: Int,
    playerInventory: Inventory,
    private val template: Container,
    private val blockEntity: CraftingFrameBlockEntity
) : MenuWithInventory(ModMenuTypes.CRAFTING_FRAME.get(), containerId, playerInventory), MenuWithButtons {

    /**
     * Menu slot ids of template slots passed over during the current drag; they are only filled
     * once the drag ends.
     */
    private val quickCraftSlots = mutableSetOf<Int>()
    private val result = ResultContainer()
    private val player: Player = playerInventory.player
    /**
     * Client-side copy of the baked flag, kept current by the data slot below; the server reads
     * the block entity instead.
     */
    private var baked: Boolean = blockEntity.isRecipeBaked
    /**
     * One entry per template slot, null where nothing can be described or while the recipe is not
     * baked.
     */
    private var ingredientDescriptions: List<String?> = MutableList(CONTAINER_SIZE) { null }

    init {
        addSlots(84)

        // The server reads get() as 1 or 0 and the client receives the value through set(), which
        // also rebuilds the descriptions because they only exist while baked.
        addDataSlot(object : DataSlot() {
            override fun get(): Int {
                return if (blockEntity.isRecipeBaked) 1 else 0
            }

            override fun set(value: Int) {
                baked = value != 0
                updateIngredientDescriptions()
            }
        })

        // Computed at construction so the result slot is filled before any click.
        updateResult()
    }

    //  45 is result
    override fun addContainerSlots() {
        // Slot positions step by 18 pixels; for example x=2, y=1 gives template index 5 at (66,
        // 35), the same row height as the result slot.
        for (y in 0..2) {
            for (x in 0..2) {
                val slotIndex = x + y * 3

                val slotX = 30 + x * 18
                val slotY = 17 + y * 18

                addSlot(GhostSlot(template, slotIndex, slotX, slotY))
            }
        }

        // Added after the nine template slots, so with template slots starting at 36 it lands at
        // id 45.
        addSlot(ResultDisplaySlot(result, 0, 124, 35))
    }

    override fun clicked(slotId: Int, button: Int, clickType: ClickType, player: Player) {
        // Drags are handled separately so template slots can be recorded instead of receiving
        // split stacks.
        if (clickType == ClickType.QUICK_CRAFT) {
            handleQuickCraft(slotId, button, player)
            return
        }

        if (isTemplateSlot(slotId)) {
            val templateIndex = slotId - TEMPLATE_SLOT_START_INDEX

            // A right-click or an empty cursor clears the slot; otherwise the slot gets a
            // single-item copy and the carried stack is not changed.
            if (button == 1 || carried.isEmpty) {
                template.setItem(templateIndex, ItemStack.EMPTY)
            } else {
                template.setItem(templateIndex, carried.copyWithCount(1))
            }

            updateResult()
            broadcastChanges()
            return
        }

        super.clicked(slotId, button, clickType, player)
    }

    private fun handleQuickCraft(slotId: Int, mouseButton: Int, player: Player) {
        // Start resets the recorded set. Continue records template slots and passes only other
        // slots to the base drag handling. End lets the base class finish first, then gives each
        // recorded slot a one-item copy of whatever is still carried.
        when (AbstractContainerMenu.getQuickcraftHeader(mouseButton)) {
            AbstractContainerMenu.QUICKCRAFT_HEADER_START -> {
                quickCraftSlots.clear()
                super.clicked(slotId, mouseButton, ClickType.QUICK_CRAFT, player)
            }

            AbstractContainerMenu.QUICKCRAFT_HEADER_CONTINUE -> {
                if (isTemplateSlot(slotId)) {
                    quickCraftSlots.add(slotId)
                } else {
                    super.clicked(slotId, mouseButton, ClickType.QUICK_CRAFT, player)
                }
            }

            AbstractContainerMenu.QUICKCRAFT_HEADER_END -> {
                super.clicked(slotId, mouseButton, ClickType.QUICK_CRAFT, player)

                // If the base handling used up the carried stack, the recorded template slots stay
                // as they were.
                if (!carried.isEmpty) {
                    for (templateSlotId in quickCraftSlots) {
                        val templateIndex = templateSlotId - TEMPLATE_SLOT_START_INDEX
                        template.setItem(templateIndex, carried.copyWithCount(1))
                    }

                    updateResult()
                    broadcastChanges()
                }

                quickCraftSlots.clear()
            }

            else -> quickCraftSlots.clear()
        }
    }

    /**
     * With no matching crafting recipe for the current grid, the result slot is set to EMPTY.
     */
    private fun updateResult() {
        val inputStacks = (0 until CONTAINER_SIZE).map { template.getItem(it) }
        val input = CraftingInput.of(3, 3, inputStacks)

        val recipeHolder = player.level()
            .recipeManager
            .getRecipeFor(RecipeType.CRAFTING, input, player.level())
            .getOrNull()

        val assembled = recipeHolder
            ?.value()
            ?.assemble(input, player.registryAccess())
            ?: ItemStack.EMPTY

        result.setItem(0, assembled)
        updateIngredientDescriptions()
    }

    private fun updateIngredientDescriptions() {
        if (!isBaked()) {
            ingredientDescriptions = MutableList(CONTAINER_SIZE) { null }
            return
        }

        // If either lookup fails, the previous descriptions are kept rather than cleared.
        val recipeHolder = getTemplateRecipe() ?: return
        val handler = BakedCraftingHandler.create(recipeHolder, template) ?: return

        ingredientDescriptions = (0 until CONTAINER_SIZE).map { slot ->
            handler.getIngredient(slot)?.describe()
        }
    }

    private fun getTemplateRecipe(): RecipeHolder<CraftingRecipe>? {
        val inputStacks = (0 until CONTAINER_SIZE).map { template.getItem(it) }
        val input = CraftingInput.of(3, 3, inputStacks)

        return player.level()
            .recipeManager
            .getRecipeFor(RecipeType.CRAFTING, input, player.level())
            .getOrNull()
    }

    /**
     * A custom ingredient lists its item ids, and a lone tag value prints as "#namespace:path". An
     * ingredient whose exact item set equals some tag borrows that tag's name. Anything else joins
     * the descriptions of its values with commas.
     */
    private fun Ingredient.describe(): String {
        if (isCustom) {
            return items.asIterable().describeItems()
        }

        values.singleOrNull()?.let { value ->
            if (value is Ingredient.TagValue) {
                return "#${value.tag().location()}"
            }
        }

        findMatchingTag()?.let { tagId ->
            return "#$tagId"
        }

        return values.joinToString(", ") { value -> value.describe() }
    }

    private fun Ingredient.Value.describe(): String {
        return when (this) {
            is Ingredient.TagValue -> "#${tag().location()}"
            is Ingredient.ItemValue -> BuiltInRegistries.ITEM.getKey(item().item).toString()
            else -> items.describeItems()
        }
    }

    private fun Iterable<ItemStack>.describeItems(): String {
        return joinToString(", ") { stack -> BuiltInRegistries.ITEM.getKey(stack.item).toString() }
    }

    // Finds a tag containing exactly the accepted items, preferring a vanilla one
    private fun Ingredient.findMatchingTag(): String? {
        val acceptedItems = items.map { it.item }.toSet()
        // With no accepted items, any empty tag would compare equal, so this returns null first.
        if (acceptedItems.isEmpty()) return null

        var firstModTag: String? = null

        // Item sets must be equal, so a tag with one extra or one missing item is skipped; among
        // non-minecraft matches, the one met first in registry iteration wins.
        for (tagPair in BuiltInRegistries.ITEM.getTags()) {
            val tagKey = tagPair.first
            val tag = tagPair.second

            val tagItems = tag
                .map { it.value() }
                .toSet()

            if (tagItems != acceptedItems) continue

            if (tagKey.location.namespace == "minecraft") {
                return tagKey.location.toString()
            }

            if (firstModTag == null) {
                firstModTag = tagKey.location.toString()
            }
        }

        return firstModTag
    }

    fun isBaked(): Boolean {
        // On the server the block entity decides; the client only sees the value delivered through
        // the data slot.
        return if (player.level().isClientSide) baked else blockEntity.isRecipeBaked
    }

    fun getIngredientDescription(slot: Int): String? = ingredientDescriptions.getOrNull(slot)

    fun setTemplate(stacks: List<ItemStack>) {
        // A list of any other size is ignored, and the template stays unchanged.
        if (stacks.size != CONTAINER_SIZE) return

        for (slot in stacks.indices) {
            template.setItem(slot, stacks[slot].copyWithCount(1))
        }

        updateResult()
        broadcastChanges()
    }

    override fun handleButtonPressed(buttonId: Int) {
        if (buttonId != BAKE_BUTTON_ID) return

        if (isBaked()) {
            blockEntity.unbakeRecipe()
            baked = false
        } else {
            // If baking fails, nothing changes and no update is sent.
            if (!blockEntity.bakeRecipe()) return
            baked = true
        }

        // Recomputing the result also rebuilds or clears the descriptions to match the new baked
        // state.
        updateResult()
        broadcastChanges()
    }

    override fun quickMoveStack(player: Player, clickedSlotIndex: Int): ItemStack {
        // Shift-clicking a template slot clears it; shift-clicking any other slot moves nothing.
        if (isTemplateSlot(clickedSlotIndex)) {
            val templateIndex = clickedSlotIndex - TEMPLATE_SLOT_START_INDEX
            template.setItem(templateIndex, ItemStack.EMPTY)
            updateResult()
            broadcastChanges()
        }
        // Returning EMPTY tells the base quick-move handling there is nothing more to move, so it
        // stops after one call.
        return ItemStack.EMPTY
    }

    fun isTemplateSlot(slotIndex: Int): Boolean {
        // Covers ids 36 through 44, the nine template slots; 45 itself is excluded.
        return slotIndex in TEMPLATE_SLOT_START_INDEX..RESULT_SLOT_INDEX - 1
    }

    override fun stillValid(player: Player): Boolean = template.stillValid(player)

    companion object {
        const val BAKE_BUTTON_ID = 0

        const val TEMPLATE_SLOT_START_INDEX = 36
        const val RESULT_SLOT_INDEX = 45

        fun fromNetwork(
            containerId: Int,
            playerInventory: Inventory,
            data: RegistryFriendlyByteBuf
        ): CraftingFrameMenu {
            // On the client the template is a new empty container of CONTAINER_SIZE whose contents
            // arrive through normal slot sync; the block entity is looked up at the position read
            // from the buffer.
            val pos = data.readBlockPos()
            val blockEntity = playerInventory.player
                .level()
                .getBlockEntity(pos) as CraftingFrameBlockEntity

            return CraftingFrameMenu(containerId, playerInventory, SimpleContainer(CONTAINER_SIZE), blockEntity)
        }
    }

    /**
     * Pickups are refused so base click handling never hands out the copy; clicks on these slots
     * are caught earlier in clicked.
     */
    private class GhostSlot(
        container: Container,
        index: Int,
        x: Int,
        y: Int
    ) : Slot(container, index, x, y) {
        override fun mayPickup(player: Player) = false

        override fun mayPlace(stack: ItemStack) = true
    }

    /**
     * Neither accepts nor gives items; it only shows the crafted result.
     */
    private class ResultDisplaySlot(
        container: Container,
        index: Int,
        x: Int,
        y: Int
    ) : Slot(container, index, x, y) {
        override fun mayPickup(player: Player) = false

        override fun mayPlace(stack: ItemStack) = false
    }

}
