/*
 * Holds the translation keys for the crafting frame screen's ingredient label and its bake and
 * unbake buttons, and registers the English text for each key with the language provider.
 */
package dev.galberio.mods.scf.datagen.language

import dev.galberio.mods.scf.datagen.ModLanguageProvider

object ModMenuLang {

    const val INGREDIENT = "gui.superior_crafting_frame.ingredient"
    const val BAKE_RECIPE = "gui.superior_crafting_frame.bake"
    const val UNBAKE_RECIPE = "gui.superior_crafting_frame.unbake"

    fun add(provider: ModLanguageProvider) {
        provider.add(BAKE_RECIPE, "Bake Recipe")
        provider.add(INGREDIENT, "Accepts:")
        provider.add(UNBAKE_RECIPE, "Unbake Recipe")
    }

}
