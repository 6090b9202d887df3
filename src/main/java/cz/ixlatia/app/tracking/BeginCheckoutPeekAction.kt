/*
 * Starts begin-checkout tracking for an optional price and review pair on the Cart screen. It
 * hands the Optional's peek a new BeginCheckoutHandler on every call.
 */
package cz.ixlatia.app.tracking

import app.analytics.ScreenId
import cz.ixlatia.app.user.cart.CartItem
import cz.ixlatia.app.user.cart.PriceComposition
import cz.ixlatia.domain.common.Optional

class BeginCheckoutPeekAction : Function1<Optional<Pair<PriceComposition, List<CartItem.CartItemReview2>>>, Unit> {
    private val screenId = ScreenId.Cart
    override operator fun invoke(optional: Optional<Pair<PriceComposition, List<CartItem.CartItemReview2>>>) {
        optional.peek(BeginCheckoutHandler(screenId))
    }
}
