/*
 * Logs any throwable passed to it under a fixed tag, so it can serve as an error callback.
 */
package cz.ixlatia.framework.usecases.product

import cz.ixlatia.common.logThrowableWithTag

object LogErrorHandler : ((Throwable) -> Unit) {

    override fun invoke(throwable : Throwable) {
        logThrowableWithTag("SKILLZ LOGGER", throwable)
    }
}
