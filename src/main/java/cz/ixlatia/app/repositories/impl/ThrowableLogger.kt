package cz.ixlatia.app.repositories.impl

/**
 * Hands each throwable to px.a_2.a.d and returns nothing; it never rethrows.
 */
val ThrowableLogger: (Throwable) -> Unit = { px.a_2.a.d(it) }
