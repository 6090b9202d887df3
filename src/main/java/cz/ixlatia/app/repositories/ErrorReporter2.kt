/*
 * Passes a throwable to Logger.d and returns nothing.
 */
package cz.ixlatia.app.repositories

import logging.Logger

internal object ErrorReporter2 : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.d(error)
    }
}
