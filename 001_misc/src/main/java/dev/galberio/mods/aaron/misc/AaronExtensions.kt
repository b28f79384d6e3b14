package dev.galberio.mods.aaron.misc

import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

object AaronExtensions {

    fun ItemStack.isItem(item: Item): Boolean = this.item == item

}
