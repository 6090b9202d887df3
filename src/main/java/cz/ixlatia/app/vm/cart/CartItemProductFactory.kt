/*
 * Turns one cart review into a CartItemProduct that wraps it.
 */
package cz.ixlatia.app.vm.cart

import cz.ixlatia.app.user.cart.CartItem.CartItemReview2

object CartItemProductFactory : (CartItemReview2) -> CartItemProduct {

    override fun invoke(it: CartItemReview2): CartItemProduct {
        return CartItemProduct(it)
    }
}
