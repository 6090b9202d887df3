/*
 * Records each cart item change by inserting it into the manager's cart storage.
 */
package cz.ixlatia.app.user.cart

/**
 * Cart item change recorder
 */
class CartChangeRecorder(private val cartManager: CartManagerImpl) :
    (CartItemChange) -> Unit {
    override fun invoke(change: CartItemChange) {
        cartManager.cartStorage.insert(change)
    }
}
