/*
 * Implements CartService by delegating each call to CartRepository, and passes cart states through
 * unchanged.
 */
package cz.ixlatia.framework.usecases.cart

import io.reactivex.Flowable
import app.cart.CartRepository
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.model.CartState

public class CartRepositoryAdapter(private val cartManagerSource: CartRepository) : CartService {
    override fun getCartStates(productId: Long): Flowable<List<CartState>> {
        return cartManagerSource.getCartStates(productId)
    }

    override fun updateCart(productId: Long, storeId: Long?, source: CartSource) {
        // Removes exactly one unit per call, whatever the product's current quantity.
        cartManagerSource.removeItem(productId, 1, storeId, source)
    }

    override fun setQuantity(productId: Long, quantity: Int, storeId: Long?, source: CartSource) {
        // Forwards the given quantity to the repository's addItem.
        cartManagerSource.addItem(productId, quantity, storeId, source)
    }
}
