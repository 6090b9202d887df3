package cz.ixlatia.app.repositories.impl

/**
 * Passes the throwable to timber.log.Timber.Forest.d; the caller gets nothing back.
 */
val ErrorReporter: (Throwable) -> Unit = { timber.log.Timber.Forest.v(it) }
