package cz.ixlatia.app.user.cart

import cz.ixlatia.app.user.cart.storage.CartStorage

/**
 * Change recorder reference adding cart item change into storage
 */
class ChangeRecorderReference(private val storage: CartStorage) :
    (CartItemChange) -> Unit {
    override fun invoke(p0: CartItemChange) {
        // Adds the change straight to the given storage, not through a manager.
        storage.insert(p0)
    }
}
