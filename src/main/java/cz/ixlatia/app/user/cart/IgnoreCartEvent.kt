package cz.ixlatia.app.user.cart

/**
 * Ignores the received disposable
 */
object IgnoreCartEvent : (ls.c_2) -> Unit {
    /**
     * Does nothing: the received disposable is neither stored nor disposed here.
     */
    override fun invoke(disposable: ls.c_2) {
    }
}
