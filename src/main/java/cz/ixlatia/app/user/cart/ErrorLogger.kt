/*
 * Function value that passes any throwable to the shared logThrowable helper, for use as an error
 * callback.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.common.logThrowable

object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        logThrowable(throwable)
    }
}
