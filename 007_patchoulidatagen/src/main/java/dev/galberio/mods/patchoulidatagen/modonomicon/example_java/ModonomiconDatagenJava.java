/*
 * Static factories return the two Java example providers typed as ModonomiconBookProvider, passing
 * the language callback straight through to each constructor; the private constructor keeps this
 * holder class from being instantiated.
 */
package dev.galberio.mods.patchoulidatagen.modonomicon.example_java;

import dev.galberio.mods.patchoulidatagen.modonomicon.provider.ModonomiconBookProvider;

import java.util.function.BiConsumer;

public final class ModonomiconDatagenJava {

    private ModonomiconDatagenJava() {
    }

    public static ModonomiconBookProvider createIndexBook(BiConsumer<String, String> defaultLanguage) {
        return new ExampleIndexBookProviderJava(defaultLanguage);
    }

    public static ModonomiconBookProvider createNodeBook(BiConsumer<String, String> defaultLanguage) {
        return new ExampleNodeBookProviderJava(defaultLanguage);
    }

}
