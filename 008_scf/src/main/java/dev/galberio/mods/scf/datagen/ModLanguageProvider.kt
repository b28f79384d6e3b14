/*
 * Writes the en_us translations: the crafting frame's display name, then whatever entries
 * ModMenuLang adds through this same provider.
 */
package dev.galberio.mods.scf.datagen

import dev.galberio.mods.scf.datagen.language.ModMenuLang
import dev.galberio.mods.scf.registry.ModBlocks
import net.minecraft.data.PackOutput
import net.neoforged.neoforge.common.data.LanguageProvider

class ModLanguageProvider(output: PackOutput) : LanguageProvider(output, "superior_crafting_frame", "en_us") {

    override fun addTranslations() {
        addBlock(ModBlocks.CRAFTING_FRAME, "Crafting Frame")

        ModMenuLang.add(this)
    }

}
