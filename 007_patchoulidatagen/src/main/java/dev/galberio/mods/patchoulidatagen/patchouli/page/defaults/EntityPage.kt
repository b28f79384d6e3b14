package dev.galberio.mods.patchoulidatagen.patchouli.page.defaults

import com.google.gson.JsonObject

import dev.galberio.mods.patchoulidatagen.patchouli.page.AbstractPage
import dev.galberio.mods.patchoulidatagen.patchouli.util.Util.addIfNotNull

import net.minecraft.core.HolderLookup
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.EntityType

/**
 * Displays an entity in the book
 *
 * @param entity The type of the entity to display
 */
class EntityPage(entity: EntityType<*>) : AbstractPage("entity") {
    /**
     * The ID of the entity to display.
     */
    val entity: String = BuiltInRegistries.ENTITY_TYPE.getKey(entity).toString()

    /**
     * Scale that the entity will be rendered at, in relation to its actual size.
     */
    var scale: Float? = null

    /**
     * Raises the entity's rendering by the provided amount of pixels, in relation to scale.
     */
    var offset: Float? = null

    /**
     * Set to false if the entity should be rendered right in front of the viewer instead of rotating around.
     */
    var rotate: Boolean? = null

    /**
     * The default rotation of the entity.
     */
    var defaultRotation: Float? = null

    /**
     * The name to be displayed below the entity.
     */
    var name: String? = null

    /**
     * Only the component's plain string is kept. A later assignment to name replaces it.
     */
    fun name(component: Component) {
        name = component.string
    }

    /**
     * Optional text that displays above the entity.
     */
    var text: String? = null

    /**
     * Only the component's plain string is kept. A later assignment to text replaces it.
     */
    fun text(component: Component) {
        text = component.string
    }

    /**
     * The entity id was resolved at construction. Every other field is omitted when null, and
     * defaultRotation is written as "default_rotation".
     */
    override fun writePageJson(json: JsonObject, registries: HolderLookup.Provider) {
        json.addProperty("entity", entity)
        json.addIfNotNull("scale", scale)
        json.addIfNotNull("offset", offset)
        json.addIfNotNull("rotate", rotate)
        json.addIfNotNull("default_rotation", defaultRotation)
        json.addIfNotNull("name", name)
        json.addIfNotNull("text", text)
    }
}
