/*
 * Logs each Throwable through logThrowableWithTag under the fixed tag DEV LOGGER.
 */
package cz.ixlatia.app.vm.cart

import cz.ixlatia.common.logThrowableWithTag

internal object ThrowableLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        logThrowableWithTag("DEV LOGGER", throwable)
    }
}
