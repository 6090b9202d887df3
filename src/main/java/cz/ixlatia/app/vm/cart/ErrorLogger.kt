/*
 * Forwards each Throwable to logThrowable, leaving it otherwise untouched.
 */
package cz.ixlatia.app.vm.cart

import cz.ixlatia.common.logThrowable

internal object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        logThrowable(throwable)
    }
}
