// Stand-in for Modonomicon (not served here): the base of a book's category providers.
package com.klikli_dev.modonomicon.api.datagen;

public abstract class CategoryProvider extends CategoryProviderBase {
    protected CategoryProvider(ModonomiconProviderBase parent) { super(parent); }
}
