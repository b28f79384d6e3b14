// Stand-in for Modonomicon (not served here): generates one book's model.
package com.klikli_dev.modonomicon.api.datagen;

import com.klikli_dev.modonomicon.api.datagen.book.BookModel;
import net.minecraft.core.HolderLookup;

public interface BookSubProvider {
    BookModel generate(HolderLookup.Provider registries);
}
