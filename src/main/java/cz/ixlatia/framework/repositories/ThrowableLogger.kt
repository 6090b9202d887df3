package cz.ixlatia.framework.repositories

import px.a_2

/**
 * Shared error callback. It returns Unit, so the error is consumed, not rethrown.
 */
object ThrowableLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = a_2.a.d(error)
}
