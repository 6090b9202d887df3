/*
 * Pairs a present price composition with the cart item reviews. It returns an empty Optional when
 * the price is absent or the review list is empty.
 */
package cz.ixlatia.app.tracking

import cz.ixlatia.app.user.cart.CartItem
import cz.ixlatia.app.user.cart.PriceComposition
import cz.ixlatia.domain.common.Optional

object PriceCompositionCombiner : Function2<Optional<PriceComposition>, List<CartItem.CartItemReview2>, Optional<Pair<PriceComposition, List<CartItem.CartItemReview2>>>> {
    /**
     * For example, a present price with zero reviews gives Optional(). The !! relies on get()
     * being non-null whenever isEmpty() is false.
     */
    override operator fun invoke(
        priceComposition: Optional<PriceComposition>,
        itemReviews: List<CartItem.CartItemReview2>
    ): Optional<Pair<PriceComposition, List<CartItem.CartItemReview2>>> =
        priceComposition.takeIf { !it.isEmpty() && itemReviews.isNotEmpty() }
            ?.let { Optional(Pair(it.get()!!, itemReviews)) } ?: Optional()
}
