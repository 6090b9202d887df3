/*
 * Dispatches the BeginCheckout analytics event from a price composition and the reviewed cart
 * items. The extras hold the goods price when it is known, one extras map per item, and the screen
 * id given at construction.
 */
package cz.ixlatia.app.tracking

import app.analytics.AnalyticsEventType
import app.analytics.AnalyticsTracker
import app.analytics.EventExtras
import app.analytics.ScreenId
import cz.ixlatia.app.user.cart.CartItem
import cz.ixlatia.app.user.cart.PriceComposition
import org.koin.core.context.GlobalContext

class BeginCheckoutHandler(private val screenId: ScreenId) : Function1<Pair<PriceComposition, List<CartItem.CartItemReview2>>, Unit> {
    override operator fun invoke(pair: Pair<PriceComposition, List<CartItem.CartItemReview2>>) {
        // The tracker is resolved from the global Koin context on every call, so Koin must be
        // started before this runs.
        val appTracker = GlobalContext.get().get<AnalyticsTracker>()
        val extras = hashMapOf<String, Any?>()
        // The price keys are only present when the goods price is known
        pair.first.prices["goods"]?.let { price ->
            extras["purchaseGoodsPrice"] = price.amount
            extras["priceCurrency"] = price.currency
        }
        // Items keep their cart order, with one entry per review.
        extras["items"] = pair.second.checkoutItems(screenId)
        extras["screenId"] = screenId
        val eventExtras = EventExtras(extras)
        timber.log.Timber.d("tracking beginCheckout: %s", eventExtras)
        appTracker.dispatchEvent(AnalyticsEventType.BeginCheckout, eventExtras)
    }
}
