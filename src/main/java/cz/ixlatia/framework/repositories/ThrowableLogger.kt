/*
 * Logs any throwable at verbose level through Timber.
 */
package cz.ixlatia.framework.repositories

import timber.log.Timber

object ThrowableLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Timber.Forest.v(error)
}
