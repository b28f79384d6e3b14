/*
 * Mod entry point: when the loader constructs this class, it passes the Kotlin mod event bus to
 * ModRegistries, and the companion holds the mod id, logger and namespaced resource helper.
 */
package dev.galberio.mods.scf

import dev.galberio.mods.scf.registry.ModRegistries
import net.minecraft.resources.ResourceLocation
import net.neoforged.fml.common.Mod
import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger
import thedarkcolour.kotlinforforge.neoforge.KotlinModLoadingContext

@Mod(SuperiorCraftingFrame.MOD_ID)
class SuperiorCraftingFrame {

	companion object {
		const val MOD_ID = "superior_crafting_frame"

		@JvmField
		val LOGGER: Logger = LogManager.getLogger(MOD_ID)

		/**
		 * For example, modResource("frame") yields superior_crafting_frame:frame.
		 */
		fun modResource(path: String): ResourceLocation = ResourceLocation.fromNamespaceAndPath(MOD_ID, path)
	}

	init {
		ModRegistries.register(KotlinModLoadingContext.get().getKEventBus())
	}
}
