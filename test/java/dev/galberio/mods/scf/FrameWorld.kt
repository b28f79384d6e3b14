package dev.galberio.mods.scf

import dev.galberio.mods.scf.block.CraftingFrameBlock
import dev.galberio.mods.scf.block.CraftingFrameBlockEntity
import dev.galberio.mods.scf.registry.ModBlocks
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.core.registries.Registries
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraft.tags.TagKey
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.item.crafting.Ingredient
import net.minecraft.world.item.crafting.RecipeHolder
import net.minecraft.world.item.crafting.RecipeManager
import net.minecraft.world.item.crafting.ShapedRecipe
import net.minecraft.world.level.block.Blocks
import net.neoforged.fml.loading.StandInModLoader

/** The mod as the host loads it, with the game data a level would load: the planks tag and the sticks recipe. */
object FrameWorld {
    val PLANKS = TagKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace("planks"))
    val STICKS = RecipeHolder(ResourceLocation.withDefaultNamespace("stick"), ShapedRecipe(1, 2, List(2) { Ingredient.of(PLANKS) }, ItemStack(Items.STICK, 4)))
    val FRAME = BlockPos(0, 1, 0)
    val loaded = StandInModLoader.load(SuperiorCraftingFrame.MOD_ID, true)

    init {
        BuiltInRegistries.ITEM.bindTag(PLANKS, listOf(Items.OAK_PLANKS, Items.BIRCH_PLANKS))
    }

    fun recipes() = RecipeManager().apply { replaceRecipes(listOf(STICKS)) }

    /** A server level with planks at the origin and a floor frame on top of them, and a player beside it. */
    fun floorFrame(level: ServerLevel = ServerLevel(recipes())): Pair<CraftingFrameBlockEntity, ServerPlayer> {
        level.setBlockAndUpdate(BlockPos(0, 0, 0), Blocks.OAK_PLANKS.defaultBlockState())
        level.setBlockAndUpdate(FRAME, ModBlocks.CRAFTING_FRAME.get().defaultBlockState().setValue(CraftingFrameBlock.VERTICAL_ROTATION, Direction.DOWN))
        return level.getBlockEntity(FRAME) as CraftingFrameBlockEntity to ServerPlayer(level)
    }
}
