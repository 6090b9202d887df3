/*
 * Logs a throwable under the shared logger tag and does nothing else.
 */
package cz.ixlatia.app.vm.topnavigation

import cz.ixlatia.common.logThrowableWithTag

object StoreNavigationErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        logThrowableWithTag("SKILLZ LOGGER", e)
    }
}
