/*
 * main exercises library classes in turn and prints each result, without asserting any. It
 * round-trips a component through AaronCodecs and reads a GPS item's stack size. It checks a
 * held-item menu's validity before and after the off-hand stack changes. Last, it prints a book
 * reference's save name.
 */
package dev.galberio.mods.example

import com.mojang.serialization.JsonOps
import dev.galberio.mods.aaron.serialization.AaronCodecs
import dev.galberio.mods.critterworks.item.ScoochwormGpsItem
import dev.galberio.mods.geneticsresequenced.datagen.patchouli.PatchouliBookReference
import dev.galberio.mods.irregular_implements.menu.HeldItemContainerMenu
import net.minecraft.network.chat.Component
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items

/**
 * Uses the library parts as a mod would and prints what comes back.
 */
class ExampleHeldItemMenu(item: Item, playerInventory: Inventory) : HeldItemContainerMenu(item, null, 1, playerInventory) {
    /**
     * Makes the parent's hand readable from main for printing.
     */
    fun heldHand(): InteractionHand = hand
    /**
     * Every index gives an empty stack, so shift-clicking moves nothing in this menu.
     */
    override fun quickMoveStack(player: Player, index: Int): ItemStack = ItemStack.EMPTY
}

fun main() {
    // getOrThrow throws if encoding fails, so a broken codec stops main here rather than printing.
    val encoded = AaronCodecs.COMPONENT_CODEC.encodeStart(JsonOps.INSTANCE, Component.literal("Hello")).getOrThrow()
    println("codec string: $encoded")
    // Parses the encoded JSON back and prints its plain text, so the output shows whether the
    // round trip kept the content.
    println("decoded text: ${AaronCodecs.COMPONENT_CODEC.parse(JsonOps.INSTANCE, encoded).getOrThrow().string}")

    val gps = ScoochwormGpsItem(Item.Properties().stacksTo(1))
    println("gps max stack size: ${gps.defaultInstance.maxStackSize}")

    val player = Player()
    // The GPS stack goes in the off hand before the menu is built, so the first validity check
    // runs while the item is held.
    player.setItemInHand(InteractionHand.OFF_HAND, ItemStack(gps))
    val menu = ExampleHeldItemMenu(gps, player.inventory)
    println("menu hand: ${menu.heldHand()}, valid: ${menu.stillValid(player)}")
    // Swapping the off-hand stack for a stick lets the second print show how stillValid reacts
    // once the held item is gone.
    player.setItemInHand(InteractionHand.OFF_HAND, ItemStack(Items.STICK))
    println("after the hand changes, valid: ${menu.stillValid(player)}")

    println("local save name: ${PatchouliBookReference("tools/hammer").localSaveName}")
}
