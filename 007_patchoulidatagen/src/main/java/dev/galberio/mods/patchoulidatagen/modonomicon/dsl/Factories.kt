/*
 * Top-level factory for the book DSL. It builds a ModonomiconBook from plain identifying values,
 * then runs the caller's configure block on that book and returns it.
 */
package dev.galberio.mods.patchoulidatagen.modonomicon.dsl

import dev.galberio.mods.patchoulidatagen.modonomicon.book_element.ModonomiconBook
import net.minecraft.core.HolderLookup

fun modonomiconBook(
    namespace: String,
    saveName: String,
    name: String,
    tooltip: String,
    registries: HolderLookup.Provider,
    configure: ModonomiconBook.() -> Unit
): ModonomiconBook = ModonomiconBook(
    namespace = namespace,
    saveName = saveName,
    name = name,
    tooltip = tooltip,
    registries = registries
).apply(configure)
