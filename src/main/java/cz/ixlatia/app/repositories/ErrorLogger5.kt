package cz.ixlatia.app.repositories

/**
 * Passes each throwable on to px.a_2.a.d unchanged.
 */
object ErrorLogger5 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        px.a_2.a.d(it)
    }
}
