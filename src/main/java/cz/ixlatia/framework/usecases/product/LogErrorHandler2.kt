/*
 * A function object that logs any throwable under one fixed tag.
 */
package cz.ixlatia.framework.usecases.product

import cz.ixlatia.common.logThrowableWithTag

object LogErrorHandler2 : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        logThrowableWithTag("SKILLZ LOGGER", p1)
    }
}
