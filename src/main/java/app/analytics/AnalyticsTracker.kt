/*
 * Turns UI actions such as menu, filter, sort, search, slider, button and premium events into an
 * event type plus a key/value map, and sends each one off the calling thread. Most methods build
 * an EventExtras and call dispatchEvent, which queues Tracker.notifyListeners on the shared pool.
 * Screen events skip that path: trackScreen and notifyListeners queue a ScreenEventTask, which
 * calls every Tracker in listeners. screenMapper must be set before trackScreen is called.
 */
package app.analytics

import java.util.concurrent.Executors
import logging.Logger
import user.MenuTarget
import user.MenuType
import user.SearchSuggestTarget

object AnalyticsTracker {
    /**
     * Used only by trackScreen; calling it before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var screenMapper: ScreenResolver
    /**
     * Keyed by any object, so registering under a key already present replaces that Tracker;
     * ScreenEventTask reads the values from pool threads.
     */
    val listeners = HashMap<Any, Tracker>()
    /**
     * A cached pool reuses idle threads and starts new ones when all are busy, so two queued
     * events can run at the same time and need not finish in the order they were sent.
     */
    val executor = Executors.newCachedThreadPool()

    fun trackMenuClick(menuTarget: MenuTarget, menuLevel: MenuType, selectedCategory: String?) {
        val map = HashMap<String?, Any?>()
        map["target"] = menuTarget.value
        map["type"] = menuLevel.value
        // A null selectedCategory is left out of the map rather than stored as a null value.
        if (selectedCategory != null) {
            map["itemName"] = selectedCategory
        }
        dispatchEvent(AnalyticsEventType.MenuClick, EventExtras(map))
    }

    fun trackFilterOpen(source: UiComponentType, catId: Long?, catType: String?) {
        val extra = EventExtras(
            HashMap<String?, Any?>().apply {
                // Unlike the menu category, a null catId or catType is still stored, as a key with
                // a null value.
                this["catId"] = catId
                this["catType"] = catType
                this["source"] = source.value
            }
        )
        dispatchEvent(AnalyticsEventType.FilterOpen, extra)
    }

    fun trackSortOpen(source: UiComponentType, catId: Long?, catType: String?) {
        val extras = EventExtras(
            HashMap<String?, Any?>().apply {
                this["catId"] = catId
                this["catType"] = catType
                this["source"] = source.value
            }
        )
        dispatchEvent(AnalyticsEventType.SortOpen, extras)
    }

    fun trackSortOptionSelected(catType: String?, catId: Long?, sortValue: String?) {
        val extras = EventExtras(
            HashMap<String?, Any?>().apply {
                this["catId"] = catId
                this["catType"] = catType
                this["sortValue"] = sortValue
            }
        )
        dispatchEvent(AnalyticsEventType.SortOptionSelected, extras)
    }

    fun trackSearchSuggest(target: SearchSuggestTarget) {
        dispatchEvent(
            AnalyticsEventType.SearchSuggest,
            EventExtras(
                HashMap<String?, Any?>().apply {
                    this["target"] = target.value
                }
            )
        )
    }

    fun trackSearchResults(searchTerm: String) {
        dispatchEvent(
            AnalyticsEventType.ViewSearchResults,
            EventExtras(
                HashMap<String?, Any?>().apply {
                    this["searchTerm"] = searchTerm
                }
            )
        )
    }

    fun trackProductSliderClick(id: String, listingType: ListingType) {
        val extra = EventExtras(
            HashMap<String?, Any?>().apply {
                this["id"] = id
                // The source is always the homepage, whatever screen calls this.
                this["source"] = HomepageOrigin.HOMEPAGE.value
                this["type"] = listingType.value
            }
        )
        // Logged on the caller's thread, before the event is queued.
        Logger.log("tracking event ProductSliderClick(%s)", extra)
        dispatchEvent(AnalyticsEventType.ProductSliderClick, extra)
    }

    /**
     * Returns as soon as the task is queued; a failure inside the listeners surfaces on the pool
     * thread, not in the caller.
     */
    fun dispatchEvent(type: AnalyticsEventType, extras: EventExtras) {
        executor.execute(
            Runnable { Tracker.notifyListeners(type, extras) }
        )
    }

    fun trackScreenView(screenView: ScreenView) {
        Logger.log("tracking screenView: %s", screenView)
        dispatchEvent(
            AnalyticsEventType.ScreenView,
            EventExtras(
                HashMap<String?, Any?>().apply {
                    this["screenViewData"] = screenView
                }
            )
        )
    }

    /**
     * Whatever eventName is given, the event is always sent as DelistedProductsClicks with the
     * DelistedProducts screen id.
     */
    fun trackButtonClick(eventName: String) {
        dispatchEvent(
            AnalyticsEventType.DelistedProductsClicks,
            EventExtras(
                HashMap<String?, Any?>().apply {
                    this["action"] = "button_click"
                    this["event_name"] = eventName
                    this["screenId"] = ScreenId.DelistedProducts
                }
            )
        )
    }

    /**
     * resolveScreen runs on the caller's thread before queuing, so only the listener calls are
     * deferred; the extras are always empty.
     */
    fun trackScreen(screen: Any) {
        val extra = EventExtras.empty()
        val screenId = screenMapper.resolveScreen(screen)
        executor.execute(
            ScreenEventTask(screenId, screen, extra)
        )
    }

    /**
     * Same as trackScreen, except the caller gives the screen id and extras, so screenMapper is
     * not needed.
     */
    fun notifyListeners(screenId: ScreenId, screen: Any, extras: EventExtras) {
        executor.execute(ScreenEventTask(screenId, screen, extras))
    }

    fun trackPremiumBannerView(location: PageSection, type: PlacementType) {
        dispatchEvent(AnalyticsEventType.PremiumBannerView, EventExtras(
            HashMap<String?, Any?>().apply {
                this["event_name"] = "premium_view"
                this["location"] = location.value
                this["creative"] = "Common"
                this["type"] = type.value
            }
        ))
    }

    fun trackPremiumClickDefault(location: PageSection) {
        // The default uses creative "Common" and no placement type, so the sent map has no "type"
        // key.
        trackPremiumClick(location, "Common", null)
    }

    fun trackPremiumClick(location: PageSection, creative: String, type: PlacementType?) {
        dispatchEvent(
            AnalyticsEventType.PremiumClick,
            EventExtras(
                HashMap<String?, Any?>().apply {
                    this["event_name"] = "premium_click"
                    this["creative"] = creative
                    // A null type leaves the key out instead of storing null.
                    if (type != null) {
                        this["type"] = type.value
                    }
                    this["location"] = location.value
                }
            )
        )
    }

    fun trackPremiumAddPaymentInfo(period: PremiumEventType) {
        dispatchEvent(
            AnalyticsEventType.PremiumAddPaymentInfo,
            EventExtras(
                HashMap<String?, Any?>().apply {
                    this["event_name"] = "premium_add_payment_info"
                    this["creative"] = "Common"
                    this["period"] = period.value
                }
            )
        )
    }

    fun trackPremiumPurchase(period: PremiumEventType) {
        dispatchEvent(
            AnalyticsEventType.PremiumPurchase,
            EventExtras(
                HashMap<String?, Any?>().apply {
                    this["event_name"] = "premium_purchase"
                    this["period"] = period.value
                    this["creative"] = "Common"
                }
            )
        )
    }
}
