package cz.ixlatia.api

/**
 * Takes no input, and every call is built from the constant false.
 */
object FalseProvider : () -> Any? {
    override fun invoke(): Any? = androidx.compose.animation.core.v_2.d0(false)
}
