/*
 * Logs a Throwable under a fixed tag; searchResults passes it as its error callback.
 */
package cz.ixlatia.framework.usecases.search

import cz.ixlatia.common.logThrowableWithTag

object ErrorLogger : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val throwable = p1 as Throwable
        logThrowableWithTag("SKILLZ LOGGER", throwable)
    }
}
