package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.model.CartState

/**
 * Default cart state for the product when the list is empty
 */
class EmptyCartDefault(private val productId: Long) :
    (List<CartState>) -> List<CartState> {
    override fun invoke(it: List<CartState>): List<CartState> {
        // An empty list becomes one state for productId built with -1L and 0; a non-empty list
        // passes unchanged.
        return if (it.isEmpty()) listOf(
            CartState(productId, -1L, 0)
        ) else it
    }
}
