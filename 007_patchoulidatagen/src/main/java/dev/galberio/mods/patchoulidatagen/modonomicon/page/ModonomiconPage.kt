/*
 * Base page definition with an id and optional anchor, under the DSL marker.
 */
package dev.galberio.mods.patchoulidatagen.modonomicon.page

import dev.galberio.mods.patchoulidatagen.modonomicon.dsl.ModonomiconDsl

@ModonomiconDsl
abstract class ModonomiconPage(val pageId: String) {
    var anchor: String? = null
}
