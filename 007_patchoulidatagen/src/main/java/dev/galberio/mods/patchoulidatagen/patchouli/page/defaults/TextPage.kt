/*
 * Represents a "text" page whose body text is required and always written, while the optional
 * title, a var that can be set after construction, goes through addIfNotNull.
 */
package dev.galberio.mods.patchoulidatagen.patchouli.page.defaults

import com.google.gson.JsonObject
import dev.galberio.mods.patchoulidatagen.patchouli.page.AbstractPage
import dev.galberio.mods.patchoulidatagen.patchouli.util.Util.addIfNotNull
import net.minecraft.core.HolderLookup

class TextPage(
    val text: String,
    var title: String? = null
) : AbstractPage("text") {

    override fun writePageJson(json: JsonObject, registries: HolderLookup.Provider) {
        json.addProperty("text", this.text)
        json.addIfNotNull("title", this.title)
    }

}
