/*
 * On error, sets the owner's authorized state to true and prints the stack trace.
 */
package cz.ixlatia.app.user.cart

class CartLoadingErrorHandler(private val owner: CartManagerImpl) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        owner.setAuthorizedState(true)
        it.printStackTrace()
    }
}
