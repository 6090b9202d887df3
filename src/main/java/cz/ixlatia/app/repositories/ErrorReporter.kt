/*
 * Sends any Throwable passed in to Timber at error level.
 */
package cz.ixlatia.app.repositories

import timber.log.Timber

/**
 * Logs the Throwable.
 */
object ErrorReporter : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        Timber.e(it)
    }
}
