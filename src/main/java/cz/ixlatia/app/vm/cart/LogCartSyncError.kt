/*
 * Logs a cart sync failure under the "SKILLZ LOGGER" tag through logThrowableWithTag.
 */
package cz.ixlatia.app.vm.cart

import cz.ixlatia.common.logThrowableWithTag

object LogCartSyncError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        logThrowableWithTag("SKILLZ LOGGER", throwable)
    }
}
