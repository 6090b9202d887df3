package cz.ixlatia.app.repositories

import px.a_2

object ErrorLogger2 : (Throwable?) -> Unit {
    /**
     * Nullable parameter; null is passed on to the logger unchanged.
     */
    override fun invoke(throwable: Throwable?) = a_2.a.d(throwable)
}
