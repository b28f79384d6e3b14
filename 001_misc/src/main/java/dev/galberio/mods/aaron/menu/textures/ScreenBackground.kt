package dev.galberio.mods.aaron.menu.textures

import net.minecraft.resources.ResourceLocation

/**
 * A screen's background texture; width and height are the screen's size in pixels.
 */
class ScreenBackground(val texture: ResourceLocation, val width: Int, val height: Int)
