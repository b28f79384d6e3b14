/*
 * Registers the transfer handler with JEI under this mod's jei_plugin id, so that vanilla crafting
 * recipes can be moved into the crafting frame menu.
 */
package dev.galberio.mods.scf.integration.jei

import dev.galberio.mods.scf.SuperiorCraftingFrame

import mezz.jei.api.IModPlugin
import mezz.jei.api.JeiPlugin
import mezz.jei.api.constants.RecipeTypes
import mezz.jei.api.registration.IRecipeTransferRegistration

import net.minecraft.resources.ResourceLocation

@JeiPlugin
class SuperiorCraftingFrameJeiPlugin : IModPlugin {

    override fun getPluginUid(): ResourceLocation = PLUGIN_ID

    override fun registerRecipeTransferHandlers(registration: IRecipeTransferRegistration) {
        registration.addRecipeTransferHandler(
            CraftingFrameRecipeTransferHandler,
            RecipeTypes.CRAFTING
        )
    }

    companion object {
        /**
         * JEI identifies each plugin by this id, so it must be unique and stay stable.
         */
        private val PLUGIN_ID = SuperiorCraftingFrame.modResource("jei_plugin")
    }
}
