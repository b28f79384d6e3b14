/*
 * Defines a DSL marker that hides outer implicit receivers inside nested builder lambdas.
 */
package dev.galberio.mods.aaron.misc

/**
 * Target TYPE means it goes on receiver type usages, not class declarations.
 */
@DslMarker
@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
annotation class AaronDslMarker
