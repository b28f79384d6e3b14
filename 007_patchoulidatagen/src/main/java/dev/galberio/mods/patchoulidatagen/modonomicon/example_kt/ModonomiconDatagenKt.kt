/*
 * Data-generation hook that registers both Kotlin and both Java example books with one
 * NeoBookProvider. It writes all of their translations into one shared language provider.
 */
package dev.galberio.mods.patchoulidatagen.modonomicon.example_kt

import com.klikli_dev.modonomicon.api.datagen.NeoBookProvider
import dev.galberio.mods.patchoulidatagen.modonomicon.example_java.ModonomiconDatagenJava
import net.neoforged.neoforge.data.event.GatherDataEvent

object ModonomiconDatagenKt {

    @JvmStatic
    fun onGatherData(event: GatherDataEvent) {
        val generator = event.generator
        val languageProvider = ExampleModonomiconLanguageProvider(generator.packOutput)

        // Each book receives a lambda that forwards every key and text to languageProvider, so one
        // provider collects the strings from all four books.
        generator.addProvider(
            event.includeClient(),
            NeoBookProvider.of(
                event,
                event.lookupProvider,
                ExampleIndexBookProviderKt { key, text ->
                    languageProvider.addTranslation(key, text)
                },
                ExampleNodeBookProviderKt { key, text ->
                    languageProvider.addTranslation(key, text)
                },
                ModonomiconDatagenJava.createIndexBook { key, text ->
                    languageProvider.addTranslation(key, text)
                },
                ModonomiconDatagenJava.createNodeBook { key, text ->
                    languageProvider.addTranslation(key, text)
                },
            )
        )

        generator.addProvider(event.includeClient(), languageProvider)
    }
}
