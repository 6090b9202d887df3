/*
 * Logs any throwable through logThrowableWithTag under one fixed tag.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.common.logThrowableWithTag

object ErrorLogger2 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = logThrowableWithTag("ACME LOGGER", it)
}
