package dev.galberio.mods.patchoulidatagen.modonomicon.example_kt

import dev.galberio.mods.patchoulidatagen.PatchouliDataGen
import net.minecraft.data.PackOutput
import net.neoforged.neoforge.common.data.LanguageProvider

/**
 * Writes the en_us texts that the books hand over through addTranslation while they are generated,
 * so it must run after them.
 */
class ExampleModonomiconLanguageProvider(packOutput: PackOutput) :
    LanguageProvider(packOutput, PatchouliDataGen.MOD_ID, "en_us") {

    fun addTranslation(key: String, text: String) = add(key, text)

    override fun addTranslations() {}
}
