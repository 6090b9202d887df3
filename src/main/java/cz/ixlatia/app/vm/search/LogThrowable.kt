/*
 * Logs any throwable under one fixed tag through the shared logging helper.
 */
package cz.ixlatia.app.vm.search

import cz.ixlatia.common.logThrowableWithTag

object LogThrowable : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = logThrowableWithTag("SKILLZ LOGGER", e)
}
