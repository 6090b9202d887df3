package cz.ixlatia.app.vm.search

import cz.ixlatia.common.logError

/**
 * Logs no-result category failures before ThrowableToResource converts them.
 */
internal val ErrorLogger = { it: Throwable -> logError("SKILLZ LOGGER", it) }
