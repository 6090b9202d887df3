/*
 * A predicate that passes a price and review Optional only when it holds a value, such as dropping
 * the empty result PriceCompositionCombiner returns.
 */
package cz.ixlatia.app.tracking

import cz.ixlatia.app.user.cart.CartItem
import cz.ixlatia.app.user.cart.PriceComposition
import cz.ixlatia.domain.common.Optional

object OptionalNotEmptyFilter : (Optional<Pair<PriceComposition, List<CartItem.CartItemReview2>>>) -> Boolean {
    override fun invoke(optional: Optional<Pair<PriceComposition, List<CartItem.CartItemReview2>>>) = !optional.isEmpty()
}
