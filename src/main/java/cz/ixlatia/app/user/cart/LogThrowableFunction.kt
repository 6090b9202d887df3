/*
 * Passes each received throwable to the shared logThrowable helper.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.common.logThrowable

object LogThrowableFunction: (Throwable)->Unit  {
    override fun invoke(throwable: Throwable)  {
        logThrowable(throwable)
    }
}
