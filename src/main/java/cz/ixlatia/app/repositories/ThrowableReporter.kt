/*
 * Reports a throwable through Logger at error level.
 */
package cz.ixlatia.app.repositories

import logging.Logger

object ThrowableReporter : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Logger.e(throwable)
    }
}
