/*
 * Logs each throwable it receives under one fixed tag, as a function value.
 */
package cz.ixlatia.app.vm.search

import cz.ixlatia.common.logThrowableWithTag

object ErrorLogger : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        logThrowableWithTag("SKILLZ LOGGER", throwable)
    }
}
