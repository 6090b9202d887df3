/*
 * Hands every received Throwable to ErrorLogger.log and does nothing else.
 */
package cz.ixlatia.app.ui.auth

import px.ErrorLogger

internal object ErrorLoggingLambda : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        ErrorLogger.log(error)
    }
}
