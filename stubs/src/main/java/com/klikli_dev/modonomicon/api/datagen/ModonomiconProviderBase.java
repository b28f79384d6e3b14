// Stand-in for Modonomicon (not served here): what a book's providers share: mod id, translations, macros and the context.
package com.klikli_dev.modonomicon.api.datagen;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public abstract class ModonomiconProviderBase {
    private final String modId;
    private final BiConsumer<String, String> lang;
    private final Map<String, String> macros;
    private final BookContextHelper context;

    protected ModonomiconProviderBase(String modId, BiConsumer<String, String> lang) {
        this.modId = modId;
        this.lang = lang;
        this.macros = new LinkedHashMap<>();
        this.context = new BookContextHelper(modId);
    }

    protected ModonomiconProviderBase(ModonomiconProviderBase parent) {
        this.modId = parent.modId;
        this.lang = parent.lang;
        this.macros = parent.macros;
        this.context = parent.context;
    }

    public String modId() { return modId; }
    public BookContextHelper context() { return context; }

    protected void registerDefaultMacro(String macro, String value) { macros.put(macro, value); }

    /** Hands the text to the language consumer under the key, each macro replaced by its value. */
    protected void add(String key, String text) {
        for (Map.Entry<String, String> macro : macros.entrySet()) text = text.replace(macro.getKey(), macro.getValue());
        lang.accept(key, text);
    }
}
