package dev.galberio.mods.aaron.menu.components

import net.minecraft.client.gui.components.Button
import net.minecraft.network.chat.Component

/**
 * A button whose label is taken from messageSupplier each time it is read.
 */
class ChangingTextButton(
    x: Int,
    y: Int,
    width: Int,
    height: Int,
    private val messageSupplier: () -> Component,
    onPress: (Button) -> Unit
) : Button(x, y, width, height, messageSupplier(), onPress, DEFAULT_NARRATION) {

    override fun getMessage(): Component = messageSupplier()

}
