package analytics

import android.app.Activity
import android.os.Looper
import app.analytics.AnalyticsEventType
import app.analytics.EventExtras
import app.analytics.ScreenId
import app.ui.listeners.EventTask
import cz.ixlatia.app.tracking.purchaseEvent
import cz.ixlatia.domain.model.Price
import cz.ixlatia.domain.model.order.GtmData
import cz.ixlatia.domain.model.order.GtmProduct
import cz.ixlatia.domain.model.order.OrderSummary
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * What the Firebase tracker sends, as the app joins it: Koin makes it at start and registers it
 * with the app's tracker, whose events and screens reach it on a pool thread and then the main
 * looper.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackerTest {

    /** Runs the main looper until the stand-in has logged a line containing [text]. */
    private fun awaitSent(text: String): String {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.firstOrNull { text in it }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing sent with '$text': " + ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg })
    }

    @Test
    fun addToCartSendsQuantityTimesUnitPrice() {
        app.analytics.AnalyticsTracker.dispatchEvent(
            AnalyticsEventType.AddToCart,
            EventExtras(hashMapOf<String, Any?>("itemId" to 15L, "productName" to "Apples", "productPrice" to 10.5, "quantity" to 2, "priceCurrency" to "CZK")),
        )
        val sent = awaitSent("event add_to_cart")
        assertTrue(sent, "value=21.0" in sent && "currency=CZK" in sent)
    }

    @Test
    fun purchaseSendsTheGoodsPriceOfEveryPiece() {
        val products = listOf(
            GtmProduct(15L, "Apples", "15", 3L, null, Price(2.5, "CZK"), 2, "CZK", null),
            GtmProduct(16L, "Pears", "16", 3L, null, Price(4.0, "CZK"), 1, "CZK", null),
        )
        val gtmData = GtmData(7L, "app", Price(11.0, "CZK"), null, Price(2.0, "CZK"), Price(1.0, "CZK"), "CZK", null, products)
        // As a paid order is reported (OrderTrackingHandler): its purchase extras, kind 8.
        EventTask(OrderSummary(7L, premiumStatistics = null, deliveryTimes = null, gtmData = gtmData, orderId = 7L, premiumDiscountUrl = null).purchaseEvent(), 8).run()
        val sent = awaitSent("event purchase")
        assertTrue(sent, "value=9.0" in sent)
    }

    @Test
    fun cartScreenIsReportedUnderCheckout() {
        Robolectric.buildActivity(Activity::class.java).setup()
        app.analytics.AnalyticsTracker.notifyListeners(ScreenId.Cart, Any(), EventExtras.empty())
        awaitSent("screen Cart (Checkout)")
    }
}
