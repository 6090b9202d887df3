/*
 * Finds the first cart review whose product id and price id both match the values given at
 * construction, and returns it as an Optional that is empty when nothing matches.
 */
package cz.ixlatia.app.vm.cart

import cz.ixlatia.app.user.cart.CartItem.CartItemReview2
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.toOptional

class CartItemBySaleFinder(
    private val productId: Long,
    private val saleId: Long
) : (List<CartItemReview2>) -> Optional<CartItemReview2> {

    override fun invoke(cartReviews: List<CartItemReview2>): Optional<CartItemReview2> {
        return cartReviews
            .find { it.productId == productId && it.priceId == saleId }
            .toOptional()
    }
}
