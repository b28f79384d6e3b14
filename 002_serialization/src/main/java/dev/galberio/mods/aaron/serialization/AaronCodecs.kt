/*
 * Provides a codec that stores chat components as plain JSON text.
 */
package dev.galberio.mods.aaron.serialization

import com.mojang.serialization.Codec
import net.minecraft.network.chat.Component

object AaronCodecs {

    /**
     * Decoding parses the string as component JSON, and encoding turns the component back into
     * JSON text.
     */
    val COMPONENT_CODEC: Codec<Component> = Codec.STRING
        .xmap(
            { json -> Component.Serializer.fromJson(json) },
            { component -> Component.Serializer.toJson(component) }
        )

}
