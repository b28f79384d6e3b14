/*
 * Checks several library pieces through what they return, each test building its own objects with
 * no state shared between tests. The component codec is run through JSON and back. The held-item
 * menu is opened on a player whose hands are filled first, and then checked again after those
 * hands change. The bridge interface is tried both with and without an override of its accessor.
 */
package dev.galberio.mods

import com.google.gson.JsonPrimitive
import com.mojang.serialization.JsonOps
import dev.galberio.mods.aaron.serialization.AaronCodecs
import dev.galberio.mods.critterworks.item.ScoochwormGpsItem
import dev.galberio.mods.example.ExampleHeldItemMenu
import dev.galberio.mods.geneticsresequenced.datagen.patchouli.PatchouliBookReference
import dev.galberio.mods.irregular_implements.EnderBridgeCarrier
import it.unimi.dsi.fastutil.longs.LongOpenHashSet
import net.minecraft.network.chat.Component
import net.minecraft.world.InteractionHand.MAIN_HAND
import net.minecraft.world.InteractionHand.OFF_HAND
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class LibraryPartsTest {

    @Test
    fun componentCodecStoresJsonText() {
        for (component in listOf(Component.literal("Hello"), Component.translatable("item.minecraft.stick"))) {
            // Each component must encode to one JSON string that holds the Component.Serializer
            // JSON text, not to a JSON object, and must parse back to an equal component.
            val encoded = AaronCodecs.COMPONENT_CODEC.encodeStart(JsonOps.INSTANCE, component).getOrThrow()
            assertEquals(JsonPrimitive(Component.Serializer.toJson(component)), encoded)
            assertEquals(component, AaronCodecs.COMPONENT_CODEC.parse(JsonOps.INSTANCE, encoded).getOrThrow())
        }
        // Well-formed JSON that is not a component must give an error result from parse.
        assertTrue(AaronCodecs.COMPONENT_CODEC.parse(JsonOps.INSTANCE, JsonPrimitive("{\"nope\": 1}")).isError)
    }

    @Test
    fun scoochwormGpsKeepsItsProperties() {
        // The properties given to the constructor must reach the item: a stack limit of 1 shows on
        // its default stack.
        assertEquals(1, ScoochwormGpsItem(Item.Properties().stacksTo(1)).defaultInstance.maxStackSize)
    }

    @Test
    fun heldItemMenuRecordsTheHandAndStaysValidWhileItHoldsTheItem() {
        val gps = ScoochwormGpsItem(Item.Properties())
        // Fills the chosen hands with the GPS item and then opens the menu with only the item and
        // that player's inventory.
        fun open(main: Boolean, off: Boolean): Pair<Player, ExampleHeldItemMenu> {
            val player = Player()
            if (main) player.setItemInHand(MAIN_HAND, ItemStack(gps))
            if (off) player.setItemInHand(OFF_HAND, ItemStack(gps))
            return player to ExampleHeldItemMenu(gps, player.inventory)
        }
        assertEquals(MAIN_HAND, open(main = true, off = false).second.heldHand())
        // With the item in both hands, the main hand is the one recorded.
        assertEquals(MAIN_HAND, open(main = true, off = true).second.heldHand())
        val (player, menu) = open(main = false, off = true)
        assertEquals(OFF_HAND, menu.heldHand())
        // Validity goes by item and not by the exact stack: a fresh stack of three GPS items in
        // the recorded hand keeps the menu valid, while a stick there makes it invalid.
        player.setItemInHand(OFF_HAND, ItemStack(gps, 3))
        assertTrue(menu.stillValid(player))
        player.setItemInHand(OFF_HAND, ItemStack(Items.STICK))
        assertFalse(menu.stillValid(player))
    }

    @Test
    fun enderBridgeCarrierMustBeImplemented() {
        // An override's set comes back as the same instance. An implementation with no override
        // falls to the interface's default body, which must throw IllegalStateException.
        val bridges = LongOpenHashSet(longArrayOf(7L))
        assertSame(bridges, object : EnderBridgeCarrier {
            override fun `irregular_implements$getEnderBridges`() = bridges
        }.`irregular_implements$getEnderBridges`())
        assertThrows(IllegalStateException::class.java) { object : EnderBridgeCarrier {}.`irregular_implements$getEnderBridges`() }
    }

    @Test
    fun bookReferenceLocalSaveName() {
        // Only the part after the slash is kept, and a reference with no slash is used whole.
        assertEquals("hammer", PatchouliBookReference("tools/hammer").localSaveName)
        assertEquals("intro", PatchouliBookReference("intro").localSaveName)
    }
}
