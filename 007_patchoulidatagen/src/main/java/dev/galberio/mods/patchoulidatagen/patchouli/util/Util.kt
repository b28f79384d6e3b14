/*
 * Converts item stacks and their component patches into a compact string form for item references,
 * and adds nullable values to Gson objects only when present. encodeItemStack builds the item id,
 * then the bracketed patch from encodeComponentPatch, then a count suffix. Each patch value goes
 * through encodeComponentValue, which prefers a holder's registry key and otherwise runs the
 * component's codec with registry-aware NBT ops. The addIfNotNull overloads let callers pass
 * optional fields without checks.
 */
package dev.galberio.mods.patchoulidatagen.patchouli.util

import com.google.gson.JsonObject
import com.mojang.serialization.Codec
import com.mojang.serialization.JsonOps

import net.minecraft.core.Holder
import net.minecraft.core.HolderLookup
import net.minecraft.core.component.DataComponentPatch
import net.minecraft.core.component.DataComponentType
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.nbt.NbtOps
import net.minecraft.nbt.Tag
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.ComponentSerialization
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike

object Util {

    /**
     * @return The ID of the given item: `modid:item`
     */
    fun encodeItem(item: ItemLike): String {
        return BuiltInRegistries.ITEM.getKey(item.asItem()).toString()
    }

    /**
     * Encodes the given item stack to a string
     * Example: `modid:item[mod:component=[value]]#count`
     */
    fun encodeItemStack(itemStack: ItemStack, registries: HolderLookup.Provider): String {
        // An empty stack fails here with IllegalArgumentException rather than producing a string.
        require(!itemStack.isEmpty) { "Cannot encode an empty item stack" }

        val result = StringBuilder(encodeItem(itemStack.item))

        // Only a non-empty patch is appended, so a stack with no changed components never gets
        // "[]".
        if (!itemStack.componentsPatch.isEmpty) {
            result.append(encodeComponentPatch(itemStack.componentsPatch, registries))
        }

        // A count of 1 is left implicit: 3 items with no components give "modid:item#3", while one
        // gives just "modid:item".
        if (itemStack.count != 1) {
            result.append("#").append(itemStack.count)
        }

        return result.toString()
    }

    @JvmStatic
    fun JsonObject.addProperty(key: String, value: ResourceLocation) {
        addProperty(key, value.toString())
    }

    /**
     * Each of these overloads leaves the key absent for null instead of writing a JSON null.
     */
    @JvmStatic
    fun JsonObject.addIfNotNull(key: String, value: String?) {
        if (value != null) {
            addProperty(key, value)
        }
    }

    @JvmStatic
    fun JsonObject.addIfNotNull(key: String, value: Number?) {
        if (value != null) {
            addProperty(key, value)
        }
    }

    @JvmStatic
    fun JsonObject.addIfNotNull(key: String, value: Boolean?) {
        if (value != null) {
            addProperty(key, value)
        }
    }

    @JvmStatic
    fun JsonObject.addIfNotNull(key: String, value: ResourceLocation?) {
        if (value != null) {
            addProperty(key, value.toString())
        }
    }

    @JvmStatic
    fun JsonObject.addIfNotNull(key: String, value: Component?) {
        if (value != null) {
            // The component is encoded to a JSON element through its codec; if encoding yields no
            // result, orElseThrow throws NoSuchElementException.
            val componentJson = ComponentSerialization.CODEC
                .encodeStart(JsonOps.INSTANCE, value)
                .result()
                .orElseThrow()

            add(key, componentJson)
        }
    }

    @JvmStatic
    fun JsonObject.addIfNotNull(key: String, value: JsonObject?) {
        if (value != null) {
            add(key, value)
        }
    }

    fun encodeComponentPatch(
        componentPatch: DataComponentPatch,
        registries: HolderLookup.Provider
    ): String {
        val result = StringBuilder("[")

        // Tracks the first entry so commas go only between entries, never before the first.
        var first = true

        for ((componentType: DataComponentType<*>, componentValue) in componentPatch.entrySet()) {
            // An unregistered type has no id to write, and error stops the encoding with
            // IllegalStateException.
            val componentTypeId = BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(componentType)
                ?: error("Cannot encode an unregistered data component type")

            if (first) {
                first = false
            } else {
                result.append(",")
            }

            if (componentValue.isPresent) {
                // A type with no codec cannot be serialized here, so a present value for it also
                // throws.
                val componentCodec = componentType.codec()
                    ?: error("Cannot encode transient data component '$componentTypeId'")

                // The cast lets a value whose type is only known at runtime be passed to the codec
                // of its own component type.
                @Suppress("UNCHECKED_CAST")
                val encodedValue = encodeComponentValue(
                    componentCodec as Codec<Any>,
                    componentValue.get(),
                    registries
                )

                // A present value is written as id=value, with the value as the tag's string text.
                result.append(componentTypeId)
                    .append("=")
                    .append(encodedValue)
            } else {
                // An empty value marks a component removed from the stack and is written as !id,
                // so one set and one removed component give [a=1,!b].
                result.append("!")
                    .append(componentTypeId)
            }
        }
        result.append("]")
        return result.toString()
    }

    private fun encodeComponentValue(
        componentCodec: Codec<Any>,
        componentValue: Any,
        registries: HolderLookup.Provider
    ): Tag {
        // A holder bound to a registry key is written as its key's location string instead of its
        // full encoded value.
        if (componentValue is Holder<*>) {
            val holderKey = componentValue.unwrapKey()

            if (holderKey.isPresent) {
                return NbtOps.INSTANCE.createString(holderKey.get().location().toString())
            }
        }

        // Other values, including holders with no key, go through the codec with ops that carry
        // the registry lookup, so registry references inside them can be encoded; getOrThrow
        // throws if encoding fails.
        val registryOps = registries.createSerializationContext(NbtOps.INSTANCE)
        return componentCodec.encodeStart(registryOps, componentValue).getOrThrow()
    }

}
