/*
 * Caches the cart context held by a non-empty Optional in the cart manager; empty Optionals are
 * skipped.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Optional

class OptionalCartHandler(private val cartManager: CartManagerImpl) : (Optional<*>) -> Unit {
    override fun invoke(optionalCart: Optional<*>) {
        if (!optionalCart.isEmpty())
            cartManager.cacheCart(optionalCart.get() as CartContext)
    }
}
