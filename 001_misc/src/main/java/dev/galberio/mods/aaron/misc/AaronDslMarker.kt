package dev.galberio.mods.aaron.misc

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Marked receiver types block implicit calls to outer marked receivers.
 */
@DslMarker
@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
annotation class AaronDslMarker
