/*
 * Dispatches a ViewCart analytics event from a price composition and its item reviews, resolving
 * the analytics tracker from the global Koin container on each call.
 */
package cz.ixlatia.app.tracking

import app.analytics.AnalyticsEventType
import app.analytics.AnalyticsTracker
import app.analytics.EventExtras
import app.analytics.ScreenId
import cz.ixlatia.app.user.cart.PriceComposition
import org.koin.core.context.GlobalContext
import timber.log.Timber

class ViewCartTracker(
    private val screenId: ScreenId,
) : (Pair<PriceComposition, List<CartItemReview>>) -> Unit {

    override fun invoke(p1: Pair<PriceComposition, List<CartItemReview>>) {
        // Fails with IllegalStateException when Koin has not started, so this may only run after
        // startup.
        val koinApplication = GlobalContext.getKoinApplicationOrNull()
            ?: error("KoinApplication has not been started")
        val tracker: AnalyticsTracker = koinApplication.koin.get()
        // Only the "goods" price is read. When it is absent, cartValue and priceCurrency are left
        // out of the props.
        val goodsPrice = p1.first.prices["goods"]
        val props = HashMap<String, Any?>()
        if (goodsPrice != null) {
            props["cartValue"] = goodsPrice.amount
            props["priceCurrency"] = goodsPrice.currency
        }
        props["items"] = p1.second.checkoutItems(screenId)
        props["screenId"] = screenId
        val extras = EventExtras(props)
        Timber.Forest.d("tracking viewCart: %s", extras)
        tracker.dispatchEvent(
            AnalyticsEventType.ViewCart,
            extras
        )
    }
}
