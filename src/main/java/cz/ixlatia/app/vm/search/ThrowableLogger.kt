package cz.ixlatia.app.vm.search

import cz.ixlatia.common.logError

/**
 * Logs failures of the combined customer care stream.
 */
internal val ThrowableLogger = { it: Throwable -> logError("SKILLZ LOGGER", it) }
