/*
 * Feeds cart items to the cart adapter; a null list is submitted as empty, clearing the rows.
 */
package cz.ixlatia.app.ui.cart

import app.cart.items.CartItem

class CartListUpdater(
    private val fragment: CartFragment,
) : (List<CartItem>?) -> Unit {
    override fun invoke(list: List<CartItem>?) {
        fragment.cartAdapter.submitList(list ?: emptyList())
    }
}
