/*
 * Wraps the three ways a book icon can be given (an item, an item stack, or a texture) behind one
 * sealed type. Each variant converts to Modonomicon's BookIconModel through toModel.
 */
package dev.galberio.mods.patchoulidatagen.modonomicon.book_element

import com.klikli_dev.modonomicon.api.datagen.book.BookIconModel
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike

sealed interface ModonomiconIcon {

	fun toModel(): BookIconModel

	class ItemLikeIcon(private val item: ItemLike) : ModonomiconIcon {
		override fun toModel(): BookIconModel = BookIconModel.create(item)
	}

	class ItemStackIcon(private val stack: ItemStack) : ModonomiconIcon {
		override fun toModel(): BookIconModel = BookIconModel.create(stack)
	}

	class TextureIcon(
		private val texture: ResourceLocation,
		private val width: Int? = null,
		private val height: Int? = null
	) : ModonomiconIcon {
		/**
		 * Explicit size is used only when both width and height are set; if just one is given, it
		 * is ignored and the texture-only form is used.
		 */
		override fun toModel(): BookIconModel = if (width != null && height != null) {
			BookIconModel.create(texture, width, height)
		} else {
			BookIconModel.create(texture)
		}
	}

}
