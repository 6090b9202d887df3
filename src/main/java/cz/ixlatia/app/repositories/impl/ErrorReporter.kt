package cz.ixlatia.app.repositories.impl

/**
 * Passes the throwable to px.a_2.a.d; the caller gets nothing back.
 */
val ErrorReporter: (Throwable) -> Unit = { px.a_2.a.d(it) }
