/*
 * Hands an optional price-and-reviews pair to a ViewCartTracker bound to the cart screen through
 * peek.
 */
package cz.ixlatia.app.tracking

import app.analytics.ScreenId
import cz.ixlatia.app.user.cart.PriceComposition
import cz.ixlatia.domain.common.Optional

class ViewCartPeekHandler : (Optional<Pair<PriceComposition, List<CartItemReview>>>) -> Unit {

    private val screenId = ScreenId.Cart

    override fun invoke(p1: Optional<Pair<PriceComposition, List<CartItemReview>>>) {
        // A new ViewCartTracker is created on every call.
        p1.peek(ViewCartTracker(screenId))
    }
}
