/*
 * Builds a page of type "quest" whose trigger, title and text are all optional strings; the
 * Component setters store a plain-string snapshot taken at call time, and writePageJson hands each
 * field to addIfNotNull under its own key.
 */
package dev.galberio.mods.patchoulidatagen.patchouli.page.defaults

import com.google.gson.JsonObject
import dev.galberio.mods.patchoulidatagen.patchouli.page.AbstractPage
import dev.galberio.mods.patchoulidatagen.patchouli.util.Util.addIfNotNull
import net.minecraft.core.HolderLookup
import net.minecraft.network.chat.Component

class QuestPage : AbstractPage("quest") {

    var trigger: String? = null
    var title: String? = null
    var text: String? = null

    /**
     * Only the resolved string is kept, so later changes to the component are not reflected in the
     * page.
     */
    fun trigger(component: Component) {
        this.trigger = component.string
    }

    fun title(component: Component) {
        this.title = component.string
    }

    fun text(component: Component) {
        this.text = component.string
    }

    override fun writePageJson(json: JsonObject, registries: HolderLookup.Provider) {
        json.addIfNotNull("trigger", this.trigger)
        json.addIfNotNull("title", this.title)
        json.addIfNotNull("text", this.text)
    }

}
