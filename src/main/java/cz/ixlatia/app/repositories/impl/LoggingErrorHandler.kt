package cz.ixlatia.app.repositories.impl

/**
 * Sends the throwable to timber.log.Timber.Forest.d and does not rethrow it.
 */
val LoggingErrorHandler: (Throwable) -> Unit = { timber.log.Timber.Forest.v(it) }
