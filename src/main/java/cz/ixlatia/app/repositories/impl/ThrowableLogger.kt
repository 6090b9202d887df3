package cz.ixlatia.app.repositories.impl

/**
 * Hands each throwable to timber.log.Timber.Forest.d and returns nothing; it never rethrows.
 */
val ThrowableLogger: (Throwable) -> Unit = { timber.log.Timber.Forest.v(it) }
