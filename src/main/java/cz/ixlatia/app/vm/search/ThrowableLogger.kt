/*
 * Logs a stream's throwable under a fixed tag, for Rx doOnError.
 */
package cz.ixlatia.app.vm.search

import cz.ixlatia.common.logThrowableWithTag

internal val ThrowableLogger = { it: Throwable -> logThrowableWithTag("SKILLZ LOGGER", it) }
