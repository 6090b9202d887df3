package cz.ixlatia.app.repositories

/**
 * Calls pf.f_2.a() afresh on every invocation, then passes the throwable there.
 */
object ThrowableReporter2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        pf.f_2.a().b(throwable)
    }
}
