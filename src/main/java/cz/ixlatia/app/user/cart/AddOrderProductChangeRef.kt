/*
 * Passes each cart item change it receives straight to the cart storage's insert method.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.app.user.cart.storage.CartStorage

internal class AddOrderProductChangeRef(private val storage: CartStorage) : (CartItemChange) -> Unit {
    override fun invoke(productChange: CartItemChange) = storage.insert(productChange)
}
