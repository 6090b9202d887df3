/*
 * Reports e-commerce purchases to an app-event logger; of the Tracker calls, only setGlobalExtra
 * and setUserProperties do anything. setGlobalExtra posts a PurchaseEventTask to the main thread.
 * The task pulls a Transaction from the extras, builds per-item and order bundles plus a
 * BigDecimal price and a Currency, and logs them unless the crash guard has flagged the logger.
 * setUserProperties sets or clears the user id on UserIdentity.
 */
package tracking

import app.analytics.AnalyticsEventType
import app.analytics.Tracker
import app.analytics.EventExtras
import app.analytics.ScreenId
import app.analytics.Transaction
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.os.bundleOf
import appevents.AppEventLogger
import appevents.AppEventTracker
import appevents.UserIdentity
import crashguard.CrashGuard
import cz.ixlatia.app.source.CountryCodeProviderImpl
import cz.ixlatia.common.LabelProvider
import settings.SdkSettings
import user.UserData
import java.math.BigDecimal
import java.util.Currency

internal class PurchaseEventTracker(
    context: Context,
    tenantSource: CountryCodeProviderImpl,
) : Tracker {
    private val tenantSource: LabelProvider = tenantSource
    /**
     * Bound to the main looper, so each purchase task runs on the main thread whatever thread
     * calls setGlobalExtra.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val tracker = AppEventTracker(context)

    override fun getName(): String = PurchaseEventTracker::class.java.name

    override fun trackScreen(screenId: ScreenId, value: Any?, params: EventExtras?) {
        // no action implemented
    }

    override fun trackEvent(type: AnalyticsEventType?, params: EventExtras?) {
        // no action implemented
    }

    override fun setGlobalExtra(params: EventExtras?) {
        mainHandler.post(PurchaseEventTask(tracker, params, tenantSource))
    }

    /**
     * A null userData clears the stored id rather than leaving the previous user's id in place.
     */
    override fun setUserProperties(userData: UserData?) {
        if (userData != null) {
            UserIdentity.setUserId(userData.id)
        } else {
            UserIdentity.setUserId(null)
        }
    }

    override fun clear() {
        // no action implemented
    }

    internal class PurchaseEventTask(
        private val tracker: AppEventTracker,
        private val params: EventExtras?,
        private val tenantSource: LabelProvider
    ) : Runnable {
        /**
         * Fixed to EcommercePurchase, so run always takes the logPurchase branch.
         */
        val eventType: AnalyticsEventType? = AnalyticsEventType.EcommercePurchase

        override fun run() {
            eventType?.let {
                when (it) {
                    AnalyticsEventType.EcommercePurchase -> {
                        logPurchase(params)
                    }

                    else -> {}
                }
            }
        }

        private fun logPurchase(params: EventExtras?) {
            // Null params or a missing "transaction" entry make the whole method do nothing.
            val transaction: Transaction? =
                params?.keyValueMap?.get("transaction") as Transaction?
            transaction?.let {
                val bundleArray = arrayListOf<Bundle>()
                // Each item becomes its own bundle; a null price or amount is sent as 0, and toInt
                // drops any fraction of the price.
                it.transactionItems.forEach { item ->
                    bundleArray.add(
                        bundleOf(
                            Pair("item_id", "${item.itemId}"),
                            Pair("item_name", item.itemName),
                            Pair("item_category", item.category),
                            Pair("price", item.price?.toInt() ?: 0),
                            Pair("currency", item.currency),
                            Pair("quantity", item.amount ?: 0)
                        )
                    )
                }

                val currency = it.currency
                // The item bundles go out as the string form of the list, not as nested bundles;
                // order value and shipping are also cut to whole units, and are 0 when null.
                val eventValues = bundleOf(
                    Pair("fb_content", bundleArray.toString()),
                    Pair("fb_order_id", "${it.transactionId}"),
                    Pair("affiliation", "Android app"),
                    Pair("value", it.goodsPrice?.toInt() ?: 0),
                    Pair("shipping", it.shippingPrice?.toInt() ?: 0),
                    Pair("currency", currency),
                    Pair("country", tenantSource.getLabel())
                )

                // Going through the string keeps the printed decimal digits, so 12.5 stays 12.5; a
                // null goods price becomes zero.
                val price = it.goodsPrice?.toString()?.toBigDecimal() ?: BigDecimal.ZERO
                // Currency.getInstance rejects codes that are not ISO 4217, so an unknown or
                // missing code falls back to a null currency instead of aborting the log.
                val purchaseCurrency = if (currency != null) {
                    try {
                        Currency.getInstance(currency)
                    } catch (e: Throwable) {
                        null
                    }
                } else {
                    null
                }

                val logger = tracker.logger
                // Skipped while the logger is flagged as crashing; failures are reported to the guard
                if (!CrashGuard.isCrashing(logger)) {
                    try {
                        // The warning is only logged, and the purchase is sent either way.
                        if (SdkSettings.isPurchaseAutoLoggingEnabled()) {
                            Log.w(
                                AppEventLogger.TAG,
                                "You are logging purchase events while auto-logging of in-app purchase is enabled in the SDK. Make sure you don't log duplicate events"
                            )
                        }
                        logger.logPurchase(price, purchaseCurrency, eventValues, false)
                    } catch (e: Throwable) {
                        // Exceptions from logging go to the guard here, so they do not propagate
                        // into the main-thread handler.
                        CrashGuard.handleThrowable(logger, e)
                    }
                }
            }
        }


    }
}
