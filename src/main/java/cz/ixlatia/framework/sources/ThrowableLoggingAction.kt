/*
 * Sends each throwable to Logger.d.
 */
package cz.ixlatia.framework.sources

import logging.Logger

object ThrowableLoggingAction: (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = Logger.d(throwable)
}
