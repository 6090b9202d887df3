/*
 * Logs every throwable it receives under one fixed tag.
 */
package cz.ixlatia.app.vm.cart

import cz.ixlatia.common.logThrowableWithTag

object CartStatusErrorLogger : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        logThrowableWithTag("SKILLZ LOGGER", e)
    }
}
