/*
 * Combines two inputs into a single optional result used for cart tracking.
 */
package cz.ixlatia.app.tracking

import cz.ixlatia.app.user.cart.PriceComposition
import cz.ixlatia.domain.common.Optional

/** Pairs the price composition with the item reviews only when both are present. */
object PriceCompositionWithReviewsCombiner :
    (Optional<PriceComposition>, List<CartItemReview>) -> Optional<Pair<PriceComposition, List<CartItemReview>>> {
    override fun invoke(
        priceComposition: Optional<PriceComposition>,
        itemReviews: List<CartItemReview>
    ): Optional<Pair<PriceComposition, List<CartItemReview>>> {
        // An empty review list counts as absent: a price composition with zero reviews still gives
        // an empty result.
        return if (!priceComposition.isEmpty() && itemReviews.isNotEmpty()) {
            Optional(
                Pair(
                    priceComposition.get()!!,
                    itemReviews
                )
            )
        } else {
            // Returned when either input is missing, so a pair is never built from partial data.
            Optional()
        }
    }
}
