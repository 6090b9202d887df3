/*
 * Throwable consumer that passes each error to Logger.d.
 */
package cz.ixlatia.app.ui.auth

import logging.Logger

object ThrowableLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Logger.d(throwable)
    }
}
