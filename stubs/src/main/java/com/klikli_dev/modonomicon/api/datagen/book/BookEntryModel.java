// Stand-in for Modonomicon (not served here): an entry's settings, position, parents and pages; name and description are translation keys.
package com.klikli_dev.modonomicon.api.datagen.book;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.klikli_dev.modonomicon.api.datagen.book.page.BookPageModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec2;

public class BookEntryModel extends JsonModel<BookEntryModel> {
    private final ResourceLocation id;

    protected BookEntryModel(ResourceLocation id) { this.id = id; }

    /** The id's path is "<category>/<entry>". */
    public static BookEntryModel create(ResourceLocation id, String name) { return new BookEntryModel(id).with("name", name).with("pages", new JsonArray()); }

    public ResourceLocation getId() { return id; }

    public BookEntryModel withCategory(ResourceLocation category) { return with("category", category); }
    public BookEntryModel withDescription(String description) { return with("description", description); }
    public BookEntryModel withIcon(BookIconModel icon) { return with("icon", icon.toJson()); }
    public BookEntryModel withLocation(Vec2 location) { return with("x", (int) location.x).with("y", (int) location.y); }
    public BookEntryModel withBackground(int u, int v) { return with("background_u_index", u).with("background_v_index", v); }
    public BookEntryModel withSortNumber(int sortNumber) { return with("sort_number", sortNumber); }
    public BookEntryModel hideWhileLocked(boolean hide) { return with("hide_while_locked", hide); }
    public BookEntryModel showWhenAnyParentUnlocked(boolean show) { return with("show_when_any_parent_unlocked", show); }

    public BookEntryModel withPage(BookPageModel<?> page) {
        json.getAsJsonArray("pages").add(page.toJson());
        return this;
    }

    public BookEntryModel withParent(BookEntryModel parent) {
        if (!json.has("parents")) json.add("parents", new JsonArray());
        JsonObject link = new JsonObject();
        link.addProperty("entry", parent.id.toString());
        json.getAsJsonArray("parents").add(link);
        return this;
    }
}
