/*
 * Logs any throwable it receives under a fixed tag, as a plain function value.
 */
package cz.ixlatia.app.vm.search

import cz.ixlatia.common.logThrowableWithTag

internal object ErrorLogger2 : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        logThrowableWithTag("SKILLZ LOGGER", e)
    }
}
