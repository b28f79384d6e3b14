/*
 * Makes any annotated class a DSL scope: Kotlin then stops a nested builder lambda from implicitly
 * calling an outer receiver of another annotated class.
 */
package dev.galberio.mods.patchoulidatagen.patchouli.dsl

@DslMarker
annotation class PatchouliDsl
