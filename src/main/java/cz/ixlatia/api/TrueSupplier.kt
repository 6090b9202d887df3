package cz.ixlatia.api

import kotlin.jvm.internal.Lambda

/**
 * Takes no arguments; each call passes true to d0 and returns its result.
 */
object TrueSupplier : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = androidx.compose.animation.core.v_2.d0(true)
}
