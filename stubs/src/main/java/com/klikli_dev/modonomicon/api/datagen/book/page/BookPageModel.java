// Stand-in for Modonomicon (not served here): a page of an entry; title and text are translation keys.
package com.klikli_dev.modonomicon.api.datagen.book.page;

import com.klikli_dev.modonomicon.api.datagen.book.JsonModel;
import net.minecraft.resources.ResourceLocation;

public abstract class BookPageModel<T extends BookPageModel<T>> extends JsonModel<T> {
    protected BookPageModel(ResourceLocation type) { with("type", type); }

    public T withAnchor(String anchor) { return with("anchor", anchor); }
    public T withTitle(String title) { return with("title", title); }
    public T withText(String text) { return with("text", text); }
}
