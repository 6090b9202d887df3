package cz.ixlatia.app.repositories.impl

/**
 * Sends the throwable to px.a_2.a.d and does not rethrow it.
 */
val LoggingErrorHandler: (Throwable) -> Unit = { px.a_2.a.d(it) }
