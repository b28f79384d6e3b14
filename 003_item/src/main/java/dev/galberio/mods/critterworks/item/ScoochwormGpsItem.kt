/*
 * Defines an item type that adds no behavior beyond Minecraft's base Item.
 */
package dev.galberio.mods.critterworks.item

import net.minecraft.world.item.Item

/**
 * Properties pass unchanged to the Item constructor.
 */
class ScoochwormGpsItem(
    properties: Properties
) : Item(properties)
