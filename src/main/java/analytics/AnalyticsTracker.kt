/*
 * Forwards the app's analytics calls to Firebase Analytics, turning event, screen and
 * user-property requests from the Tracker interface into Firebase event names and Bundle
 * parameters. trackEvent and setGlobalExtra do no work on the calling thread. They post an
 * EventRunnable to a main-looper Handler, whose run method picks a private builder by event type;
 * the builder reads values out of EventExtras and calls logEvent. trackScreen maps each ScreenId
 * to a screen name and ScreenClass, then posts a ScreenViewRunnable that reports that pair against
 * the current activity. Both runnables catch every Throwable, so a bad extra or a failed cast is
 * logged or dropped rather than thrown on the main thread.
 */
package analytics

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.accessibility.AccessibilityManager

import androidx.core.os.bundleOf

import com.google.firebase.analytics.FirebaseAnalytics

import cz.ixlatia.app.source.CountryCodeProviderImpl
import cz.ixlatia.common.LabelProvider

import user.UserData

import app.analytics.AnalyticsEventType
import app.analytics.EventExtras
import app.analytics.EventPayload
import app.analytics.ScreenId
import app.analytics.ScreenView
import app.analytics.Tracker
import app.analytics.Transaction

import logging.Logger

import session.AnalyticsSession

/**
 * Tracker backed by one FirebaseAnalytics instance taken from the application context. The
 * runnables are inner classes, so they share that instance, the main handler and the activity
 * holder with the outer tracker.
 */
class AnalyticsTracker(
    private val application: Application,
    countryProvider: CountryCodeProviderImpl,
): Tracker {

    /**
     * The constructor argument is kept only as a LabelProvider. setUserProperties uses nothing
     * from it but getLabel(), for the "country" user property.
     */
    private val countryProvider: LabelProvider = countryProvider
    /**
     * Handler on the main looper: every posted runnable runs on the UI thread, in posting order,
     * whichever thread called trackEvent, setGlobalExtra or trackScreen.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Resolved once when the tracker is built; every event and user property below goes through
     * this instance.
     */
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(application)
    /**
     * Supplies the activity that screen views are reported against. trackScreen reads it while
     * locking on the holder itself, and when it yields null no screen view is posted.
     */
    private val activityHolder = ActivityHolder(application)

    /**
     * Fully qualified class name of this tracker, e.g. "analytics.AnalyticsTracker".
     */
    override fun getName(): String = AnalyticsTracker::class.java.name

    /**
     * Only queues the event. Any exception thrown while building or logging it is caught in
     * EventRunnable.run and goes to Logger.e, never back to the caller.
     */
    override fun trackEvent(event: AnalyticsEventType, extra: EventExtras) {
        mainHandler.post(EventRunnable(event, extra))
    }

    /**
     * Posts the extras as an EcommercePurchase event. The result is whatever trackPurchaseEvent
     * does with them: nothing at all unless the extras carry a "transaction" entry in keyValueMap.
     */
    override fun setGlobalExtra(extra: EventExtras) {
        mainHandler.post(EventRunnable(AnalyticsEventType.EcommercePurchase, extra))
    }

    /**
     * Every value below is derived through ?.id or ?.let, so a null user passes null for the user
     * id and for all four properties. Flags are sent as the strings "1" or "0", e.g. a premium
     * user who is not in the baby club gets premium = "1" and baby_club = "0".
     */
    override fun setUserProperties(user: UserData?) {
        val userId = user?.id
        val params = firebaseAnalytics
        params.setUserId(userId)
        // The label does not depend on the user; the user only decides whether it is fetched at
        // all or replaced by null.
        params.setUserProperty("country", user?.let{ countryProvider.getLabel() })
        params.setUserProperty("customer_id", user?.id)
        params.setUserProperty("premium", user?.let { (if (it.isPremium) 1 else 0).toString() })
        params.setUserProperty("baby_club", user?.let { (if (it.isBabyClub) 1 else 0).toString() })
    }

    /**
     * Reads the Firebase session id asynchronously. AnalyticsSession.sessionId is written only by
     * the success listener, so it keeps its previous value until the task completes and after a
     * failure, which only goes to Logger.e.
     */
    override fun clear() {
        // Stores the current Firebase session id once it is available
        firebaseAnalytics.sessionId
            .addOnSuccessListener { sessionId -> AnalyticsSession.sessionId = sessionId }
            .addOnFailureListener { Logger.e(it) }
    }

    /**
     * The activity lookup and the ScreenId mapping both run on the calling thread; only the
     * setCurrentScreen call is posted. trace is used only for screens with no explicit mapping,
     * and params only for the formatted and WebView names.
     */
    override fun trackScreen(screenId: ScreenId, trace: Any, params: EventExtras) {
        // Reads the holder under its own lock. A null result skips the whole mapping, so nothing
        // is recorded for any screen id.
        val activity = synchronized(activityHolder) { activityHolder.activity }
        if (activity != null) {
            // Names are not unique. "Home" is used by UserProfile, Homepage, TopCategories,
            // BabyClubDashboard and ChefDashboard, and only the ScreenClass tells them apart. This
            // block sits outside either runnable's try, so anything it throws reaches the caller.
            val screen = when (screenId) {
                ScreenId.Login -> ScreenFBSettings("Login", ScreenClass.AUTHENTICATION)
                ScreenId.AddressSetup -> ScreenFBSettings("Address_picker", ScreenClass.ADDRESS)
                ScreenId.AddressConfirm -> ScreenFBSettings("Valid address", ScreenClass.AUTHENTICATION)
                // Builds "title:id" from the extras, e.g. screenTitle "Fruit" and itemId 42 give
                // "Fruit:42"; a null title prints as "null". ProductDetail, ChefRecipeDetail and
                // ChefCategory use the same pattern.
                ScreenId.Category -> ScreenFBSettings(String.format("%s:%d", params.screenTitle, params.itemId), ScreenClass.CATEGORY)
                ScreenId.UserProfile -> ScreenFBSettings("Home", ScreenClass.MY_ACCOUNT)
                ScreenId.ProductDetail -> ScreenFBSettings(String.format("%s:%d", params.screenTitle, params.itemId), ScreenClass.PRODUCT_DETAIL)
                ScreenId.Cart -> ScreenFBSettings("Cart", ScreenClass.CHECKOUT)
                ScreenId.Order -> ScreenFBSettings("Checkout", ScreenClass.CHECKOUT)
                ScreenId.OrderSuccess -> ScreenFBSettings("OrderComplete", ScreenClass.CHECKOUT)
                ScreenId.Favorites -> ScreenFBSettings("MyFavourites", ScreenClass.LIST)
                ScreenId.CategoryLastMinute -> ScreenFBSettings("LastMinute", ScreenClass.LIST)
                ScreenId.Search -> ScreenFBSettings("Search", ScreenClass.SEARCH)
                ScreenId.Homepage -> ScreenFBSettings("Home", ScreenClass.HP)
                // The screen name here is the page title itself, so it changes with whatever title
                // the extras carry.
                ScreenId.WebView -> ScreenFBSettings(params.screenTitle, ScreenClass.OTHERS)
                ScreenId.RegisterUser -> ScreenFBSettings("Registration", ScreenClass.AUTHENTICATION)
                ScreenId.RegisterUserSuccess -> ScreenFBSettings("RegSuccess", ScreenClass.AUTHENTICATION)
                ScreenId.AddressFailed -> ScreenFBSettings("Invalid address", ScreenClass.UNKNOWN)
                ScreenId.TopCategories -> ScreenFBSettings("Home", ScreenClass.CATEGORIES)
                ScreenId.ImageDetail -> ScreenFBSettings("PicDetail", ScreenClass.PRODUCT_DETAIL)
                ScreenId.BabyClubBenefitDetail -> ScreenFBSettings("BenefitDetail", ScreenClass.BABY_CLUB)
                ScreenId.BabyClubDashboard -> ScreenFBSettings("Home", ScreenClass.BABY_CLUB)
                ScreenId.BabyClubBenefits -> ScreenFBSettings("Benefits", ScreenClass.BABY_CLUB)
                ScreenId.BabyClubEnroll -> ScreenFBSettings("Rohlicek.Enroll", ScreenClass.BABY_CLUB)
                ScreenId.AddressSetupList -> ScreenFBSettings("ChangeAddress", ScreenClass.AUTHENTICATION)
                ScreenId.BabyClubAddBaby -> ScreenFBSettings("Registration", ScreenClass.BABY_CLUB)
                ScreenId.ChefDashboard -> ScreenFBSettings("Home", ScreenClass.CHEF)
                ScreenId.ChefRecipeDetail -> ScreenFBSettings(String.format("%s:%d", params.screenTitle, params.itemId), ScreenClass.CHEF)
                ScreenId.ChefCategory -> ScreenFBSettings(String.format("%s:%d", params.screenTitle, params.itemId), ScreenClass.CHEF)
                ScreenId.ChefSearch -> ScreenFBSettings("Search", ScreenClass.CHEF)
                ScreenId.CategorySale -> ScreenFBSettings("Sales", ScreenClass.LIST)
                ScreenId.OrderHistory -> ScreenFBSettings("OrdersHistory", ScreenClass.MY_ACCOUNT)
                ScreenId.OrderDetail -> ScreenFBSettings("OrderDetail", ScreenClass.MY_ACCOUNT)
                ScreenId.Help -> ScreenFBSettings("Need_help", ScreenClass.AUTHENTICATION)
                ScreenId.ApplyVoucher -> ScreenFBSettings("ApplyVoucher", ScreenClass.VOUCHER)
                ScreenId.ApplyVoucherSuccess -> ScreenFBSettings("ApplyVoucherSuccess", ScreenClass.VOUCHER)
                ScreenId.PremiumActivationSuccess -> ScreenFBSettings("PremiumActivationSuccess", ScreenClass.PREMIUM)
                ScreenId.ForgotPassword -> ScreenFBSettings("Forgotten_password", ScreenClass.AUTHENTICATION)
                ScreenId.GuestDialog -> ScreenFBSettings("Guest_login", ScreenClass.AUTHENTICATION)
                ScreenId.AddressSkipDialog -> ScreenFBSettings("Address_skip", ScreenClass.ADDRESS)
                ScreenId.AddressType -> ScreenFBSettings("Delivery_address", ScreenClass.ADDRESS)
                ScreenId.PickupList -> ScreenFBSettings("Delivery_point_list", ScreenClass.ADDRESS)
                ScreenId.PickupMap -> ScreenFBSettings("Delivery_point_map", ScreenClass.ADDRESS)
                ScreenId.VerifyEmail -> ScreenFBSettings("Email_verification", ScreenClass.AUTHENTICATION)
                ScreenId.ChefRecipeEdit -> ScreenFBSettings("RecipeEdit", ScreenClass.CHEF)
                // Unmapped screens are reported under the class name of the trace object
                else -> ScreenFBSettings(trace.javaClass.name, ScreenClass.UNKNOWN)
            }
            // The activity is captured now. The runnable reports against it even if another
            // activity has become current by the time the main thread runs it.
            mainHandler.post(ScreenViewRunnable(activity, screen))
        }
    }

    /**
     * Turns one queued event into a Firebase logEvent call. Builders read EventExtras in two ways:
     * through typed properties (itemName, screenId, quantity, location and others), or through get
     * with a fallback argument followed by a cast to the expected type. A failing cast, or a null
     * reaching a non-null cast, throws inside run. It is caught there, so the event is dropped and
     * logged.
     */
    inner class EventRunnable(private val eventType: AnalyticsEventType, private val params: EventExtras): Runnable {
        override fun run() {
            // One try covers every branch, so a failure in one event never affects later queued
            // runnables.
            try {
                val tracker = firebaseAnalytics
                when(eventType) {
                    AnalyticsEventType.AddToCart -> {
                        trackAddToCart(tracker, params)
                    }

                    AnalyticsEventType.RemoveFromCart -> {
                        trackRemoveFromCart(tracker, params)
                    }

                    AnalyticsEventType.ViewItemList -> {
                        trackViewItemList(tracker, params)
                    }

                    AnalyticsEventType.ViewItem -> {
                        trackViewItem(tracker, params)
                    }

                    // setGlobalExtra also posts events of this type.
                    AnalyticsEventType.EcommercePurchase -> {
                        trackPurchaseEvent(tracker, params)
                    }

                    AnalyticsEventType.ViewCart -> {
                        trackViewCart(tracker, params)
                    }

                    AnalyticsEventType.BeginCheckout -> {
                        trackBeginCheckout(tracker, params)
                    }

                    AnalyticsEventType.Search -> {
                        // The non-null cast throws when the value is null, and the event is then
                        // dropped through the catch. An empty term logs no "search" event at all.
                        val searchTerm = params.get(null, "searchTerm") as String
                        if (searchTerm.isNotEmpty()) {
                            val bundle = Bundle()
                            bundle.putString("search_term", params.get(null, "searchTerm") as String?)
                            tracker.logEvent("search", bundle)
                        }
                    }

                    // Unlike Search, this branch does no emptiness check: an empty or null term
                    // still logs view_search_results.
                    AnalyticsEventType.ViewSearchResults -> {
                        val bundle = Bundle()
                        bundle.putString("search_term", params.get(null, "searchTerm") as String?)
                        tracker.logEvent("view_search_results", bundle)
                    }

                    AnalyticsEventType.ChefFullRecipe -> {
                        val bundle = Bundle()
                        // itemId goes through toString, so the id is sent as text, not as a
                        // number.
                        bundle.putString("item_id", params.itemId.toString())
                        bundle.putString("item_name", params.itemName)
                        tracker.logEvent("chef_full_recipe", bundle)
                    }

                    AnalyticsEventType.PushReceived -> {
                        // The next several events carry no parameters; only the fixed event name
                        // is logged.
                        tracker.logEvent("push_notification_received", null)
                    }

                    AnalyticsEventType.ApplyVoucherDisplayed -> {
                        tracker.logEvent("screen_vouchers", null)
                    }

                    AnalyticsEventType.ApplyVoucherSuccess -> {
                        tracker.logEvent("screen_vouchers_success", null)
                    }

                    AnalyticsEventType.ChefRecipeClick -> {
                        tracker.logEvent("chef_recipe_click", null)
                    }

                    // ScreenView and OnboardingScreenView both log "screen_view". They differ in
                    // where screen_name comes from: the screen id here, the "label" extra there.
                    AnalyticsEventType.ScreenView -> {
                        trackScreenViewWithRoute(tracker, params)
                    }

                    AnalyticsEventType.ProductSliderClick -> {
                        trackProductSliderClick(tracker, params)
                    }

                    AnalyticsEventType.FilterOpen -> {
                        trackOpenFilter(tracker, params)
                    }

                    AnalyticsEventType.FilterApply -> {
                        trackApplyFilter(tracker, params)
                    }

                    AnalyticsEventType.FilterOptionSelected -> {
                        trackFilterSelected(tracker, params)
                    }

                    AnalyticsEventType.SortOpen -> {
                        trackOpenSort(tracker, params)
                    }

                    AnalyticsEventType.SortOptionSelected -> {
                        trackSortSelected(tracker, params)
                    }

                    AnalyticsEventType.OneClickScenario -> {
                        // OneClickScenario is reported under the Firebase name finish_checkout.
                        trackCheckoutFinish(tracker, params)
                    }

                    AnalyticsEventType.SearchSuggest -> {
                        trackSearchSuggestClick(tracker, params)
                    }

                    AnalyticsEventType.MenuClick -> {
                        trackMenuClick(tracker, params)
                    }

                    AnalyticsEventType.OnboardingScreenView -> {
                        trackScreenViewData(tracker, params)
                    }

                    AnalyticsEventType.OnboardingClick -> {
                        trackOnboardingClick(tracker, params)
                    }

                    AnalyticsEventType.AuthScreenView -> {
                        trackScreenEvent(tracker, params)
                    }

                    // AuthClick shares the OnboardingClick builder, so both are logged under
                    // params.eventName with the same category/action/label layout.
                    AnalyticsEventType.AuthClick -> {
                        trackOnboardingClick(tracker, params)
                    }

                    // Sends only one parameter, "action", filled from the "category" extra.
                    AnalyticsEventType.DelistedProductsClicks -> {
                        trackOnboarding(tracker, params)
                    }

                    AnalyticsEventType.FavoriteDelistedComponentClick -> {
                        // The event name comes entirely from the extras, and no parameters are
                        // sent.
                        tracker.logEvent(params.eventName, null)
                    }

                    // Click, banner view and begin-checkout send location, creative and type. The
                    // add-payment-info and purchase branches below also send "period". All five
                    // log under params.eventName.
                    AnalyticsEventType.PremiumClick -> {
                        trackCreativeClick(tracker, params)
                    }

                    AnalyticsEventType.PremiumBannerView -> {
                        trackCreativeView(tracker, params)
                    }

                    AnalyticsEventType.PremiumAddPaymentInfo -> {
                        trackBannerClick(tracker, params)
                    }

                    AnalyticsEventType.PremiumPurchase -> {
                        trackBannerPeriodClick(tracker, params)
                    }

                    AnalyticsEventType.PremiumBeginCheckout -> {
                        trackCreativeImpression(tracker, params)
                    }

                    AnalyticsEventType.Accessibility -> {
                        // Takes no extras; the value is read from the system at run time.
                        trackVoiceAccessibility(tracker)
                    }

                    else -> {
                        // ignore
                    }
                }
            } catch (e: Throwable) {
                // Catches everything, including ClassCastException from the extra casts and
                // NullPointerException from the !! reads in trackPurchaseEvent.
                Logger.e(e)
            }
        }

        /**
         * Copies three string extras unchanged. A null value is still put under its key.
         */
        private fun trackProductSliderClick(tracker: FirebaseAnalytics, params: EventExtras) {
            val bundle = Bundle()
            bundle.putString("id",params.get(null, "id") as String?)
            bundle.putString("source",params.get(null, "source") as String?)
            bundle.putString("type",params.get(null, "type") as String?)
            tracker.logEvent("product_slider_click", bundle)
        }

        /**
         * Reads "target" with an empty-string fallback, and writes a debug log line after the
         * event is sent.
         */
        private fun trackSearchSuggestClick(tracker: FirebaseAnalytics, params: EventExtras) {
            val bundle = Bundle()
            bundle.putString("target", params.get("" ,"target") as String?)
            bundle.putString("item_name", params.itemName)
            tracker.logEvent("search_suggest_click", bundle)
            Logger.log("TRACKING: SEARCHSUG: ${params.get("" ,"target") as String?}-${params.itemName}")

        }
        /**
         * Same shape as the suggest click, plus the typed "type" property.
         */
        private fun trackMenuClick(tracker: FirebaseAnalytics, params: EventExtras) {
            val bundle = Bundle()
            bundle.putString("target", params.get("" ,"target") as String?)
            bundle.putString("type", params.type)
            bundle.putString("item_name", params.itemName)
            tracker.logEvent("menu_click", bundle)
            Logger.log("TRACKING: MENUCLICK: ${params.get("" ,"target") as String?}-${params.type}-${params.itemName}")

        }

        /**
         * Besides category, action and label, an optional EventPayload under "auth_method" is
         * flattened. Each of its key/value params becomes a string in one inner Bundle, which is
         * stored as a one-element Parcelable array under the payload's own name. For example, a
         * payload named "method" with params {kind=email} adds method = [Bundle{kind=email}].
         */
        private fun trackOnboardingClick(tracker: FirebaseAnalytics,params: EventExtras){
            val bundle = Bundle()
            bundle.putString("category", params.get("" ,"category") as String?)
            bundle.putString("action", params.get("" ,"action") as String?)
            bundle.putString("label", params.get("" ,"label") as String?)
            (params.get(null,"auth_method") as EventPayload?)?.let {
                val providerBundle = Bundle()
                for (entryParam in it.params) {
                    providerBundle.putString(entryParam.key, entryParam.value)
                }
                bundle.putParcelableArray(it.name, arrayOf<Parcelable>(providerBundle))
            }
            tracker.logEvent(params.eventName, bundle)
            Logger.log("TRACKING: OnboardingClickEvent: ${params.eventName}")
            Logger.log("TRACKING: OnboardingClickEvent params: $params")
        }

        /**
         * Sends only screen_name, taken from the "screen_name" extra.
         */
        private fun trackScreenEvent(tracker : FirebaseAnalytics, params: EventExtras){
            val bundle = Bundle()
            bundle.putString("screen_name", params.get("" ,"screen_name") as String?)
            tracker.logEvent("screen_view", bundle)
            Logger.log("TRACKING: SCREEN_VIEW: ${bundle.get("screen_name")}}")
        }

        /**
         * Without a ScreenView under "screenViewData" the bundle stays empty, yet a screen_view
         * event is still logged. pageTitle prefers params.screenTitle and falls back to the
         * ScreenView's own pageTitle only when that is null.
         */
        private fun trackScreenViewData(tracker: FirebaseAnalytics, params: EventExtras) {
            val bundle = Bundle()
            val screenViewData = params.get(null,"screenViewData") as ScreenView?
            screenViewData?.let {
                bundle.putString("feature", pageName(it.screenId))
                bundle.putString("pageTitle", params.screenTitle ?: screenViewData.pageTitle)

                bundle.putString("screen_class", screenName(it.group))
                bundle.putString("screen_name", params.get("" ,"label") as String?)

            }
            Logger.log("Tracking: SCREEN_VIEW: $bundle")
            tracker.logEvent("screen_view", bundle)
        }

        // Same as trackScreenViewData, but the screen name is derived from the screen id
        private fun trackScreenViewWithRoute(tracker: FirebaseAnalytics, params: EventExtras) {
            val bundle = Bundle()
            val screenViewData = params.get(null,"screenViewData") as ScreenView?
            screenViewData?.let {
                val screenId = it.screenId
                bundle.putString("feature", pageName(screenId))
                bundle.putString("pageTitle", params.screenTitle ?: screenViewData.pageTitle)

                bundle.putString("screen_class", screenName(it.group))
                // feature and screen_name both receive the same pageName(screenId) value.
                bundle.putString("screen_name", pageName(screenId))
            }
            Logger.log("sending tracking event: %s", bundle)
            tracker.logEvent("screen_view", bundle)
        }

        /**
         * bundleOf builds the Bundle from the pairs; a null value is stored under its key as null,
         * not left out. Sends "period" in addition to the three creative fields.
         */
        private fun trackBannerClick(tracker : FirebaseAnalytics, params: EventExtras){
            val bundle = arrayOf(
                "location" to params.location,
                "creative" to params.creative,
                "type" to params.type,
                "period" to params.get("" ,"period") as String?
            )
            // The spread operator passes the pair array as the vararg list that bundleOf expects.
            tracker.logEvent(params.eventName, bundleOf(*bundle))
        }
        /**
         * The three builders from here on are identical: their events differ only in the eventName
         * carried by the extras.
         */
        private fun trackCreativeClick(tracker : FirebaseAnalytics, params: EventExtras){
            val bundle = arrayOf(
                "location" to params.location,
                "creative" to params.creative,
                "type" to params.type
            )
            tracker.logEvent(params.eventName, bundleOf(*bundle))
         }
        private fun trackCreativeView(tracker : FirebaseAnalytics, params: EventExtras){
            val bundle = arrayOf(
                "location" to params.location,
                "creative" to params.creative,
                "type" to params.type
            )
            tracker.logEvent(params.eventName, bundleOf(*bundle))
        }
        private fun trackCreativeImpression(tracker : FirebaseAnalytics, params: EventExtras){
            val bundle = arrayOf(
                "location" to params.location,
                "creative" to params.creative,
                "type" to params.type
            )
            tracker.logEvent(params.eventName, bundleOf(*bundle))
        }

        /**
         * Same four fields as trackBannerClick, period included.
         */
        private fun trackBannerPeriodClick(tracker : FirebaseAnalytics, params: EventExtras){
            val bundle = arrayOf(
                "location" to params.location,
                "creative" to params.creative,
                "type" to params.type,
                "period" to params.get("" ,"period") as String?
            )
            tracker.logEvent(params.eventName, bundleOf(*bundle))
        }

        /**
         * item_id joins the parts with "_" and writes "null" for any null or empty part. For
         * example, catId 12, catType "cat", filterKey "brand" and no filterValue give
         * "12_cat_brand_null".
         */
        private fun trackFilterSelected(tracker : FirebaseAnalytics, params: EventExtras){
            val bundle = Bundle()
            // A null catId never reaches the join as null: toString on a null Long? already yields
            // the text "null".
            val itemIdParts = listOf((params.get(null ,"catId") as Long?).toString(),params.get(null,"catType") as String?,params.get(null,"filterKey") as String?,params.get(null,"filterValue") as String?)
            bundle.putString("content_type", "filter_option_selected")
            bundle.putString("item_id", itemIdParts.joinToString(separator = "_", transform = { if(it.isNullOrEmpty()) "null" else it }))
            tracker.logEvent("select_content", bundle)
            Logger.log("TRACKING: filter_option_selected with id: ${itemIdParts.joinToString(separator = "_", transform = { if(it.isNullOrEmpty()) "null" else it })}")
        }

        /**
         * Reports whether touch exploration is on, read from the application's
         * AccessibilityManager when the runnable runs, as a boolean parameter.
         */
        private fun trackVoiceAccessibility(tracker : FirebaseAnalytics){
            val am: AccessibilityManager = application.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            val params = arrayOf(
                "voice_accessibility_enabled" to am.isTouchExplorationEnabled
            )
            tracker.logEvent("voice_accessibility", bundleOf(*params))
        }

        /**
         * Same item_id scheme as trackFilterSelected, built from catId, catType and source.
         */
        private fun trackOpenFilter(tracker : FirebaseAnalytics, params: EventExtras){
            val bundle = Bundle()
            val itemIdParts = listOf((params.get(null ,"catId") as Long?).toString(),params.get(null,"catType") as String?,params.get(null,"source") as String?)

            bundle.putString("content_type", "open_filter_button")
            bundle.putString("item_id", itemIdParts.joinToString(separator = "_", transform = { if(it.isNullOrEmpty()) "null" else it }))
            tracker.logEvent("select_content", bundle)
        }

        /**
         * Only two parts, e.g. catId 7 with no catType gives "7_null".
         */
        private fun trackApplyFilter(tracker : FirebaseAnalytics, params: EventExtras){
            val bundle = Bundle()
            val itemIdParts = listOf((params.get(null ,"catId") as Long?).toString(),params.get(null,"catType") as String?)
            bundle.putString("content_type", "apply_filter_button")
            bundle.putString("item_id", itemIdParts.joinToString(separator = "_", transform = { if(it.isNullOrEmpty()) "null" else it }))
            tracker.logEvent("select_content", bundle)
        }

        /**
         * Built from catId, catType and source, exactly like trackOpenFilter; only content_type
         * differs.
         */
        private fun trackOpenSort(tracker : FirebaseAnalytics, params: EventExtras){
            val bundle = Bundle()
            val itemIdParts = listOf((params.get(null ,"catId") as Long?).toString(),params.get(null,"catType") as String?,params.get(null,"source") as String?)
            bundle.putString("content_type", "open_sort_button")
            bundle.putString("item_id", itemIdParts.joinToString(separator = "_", transform = { if(it.isNullOrEmpty()) "null" else it }))
            tracker.logEvent("select_content", bundle)
        }

        /**
         * The third part is the chosen sortValue. The same joined id is written to the debug log.
         */
        private fun trackSortSelected(tracker : FirebaseAnalytics, params: EventExtras){
            val bundle = Bundle()
            val itemIdParts = listOf((params.get(null ,"catId") as Long?).toString(),params.get(null,"catType") as String?,params.get(null,"sortValue") as String?)
            bundle.putString("content_type", "sort_option_selected")
            bundle.putString("item_id", itemIdParts.joinToString(separator = "_", transform = { if(it.isNullOrEmpty()) "null" else it }))
            tracker.logEvent("select_content", bundle)
            Logger.log("TRACKING: sort_option_selected with id: ${itemIdParts.joinToString(separator = "_", transform = { if(it.isNullOrEmpty()) "null" else it })}")
        }

        /**
         * The "category" extra is sent under the key "action", and nothing else is included.
         */
        private fun trackOnboarding(tracker : FirebaseAnalytics, params: EventExtras){
            val bundle = Bundle()
            bundle.putString("action", params.get("", "category") as String?)
            tracker.logEvent(params.eventName, bundle)
        }

        /**
         * transaction_id is a Long, so bundleOf stores it as a long value; one_click stays a
         * string.
         */
        private fun trackCheckoutFinish(tracker : FirebaseAnalytics, params : EventExtras){
            val bundle = arrayOf(
                "one_click" to params.get(null,"oneClickScenario") as String?,
                "transaction_id" to params.get(null,"orderId") as Long?
            )
            tracker.logEvent("finish_checkout", bundleOf(*bundle))
        }

        /**
         * Bundle(Bundle) creates a new bundle with the same mappings, so quantity is added only to
         * that copy. value is quantity times unit price, e.g. 3 × 24.9 = 74.7. The single item is
         * sent as a Parcelable array.
         */
        private fun trackAddToCart(tracker: FirebaseAnalytics, params: EventExtras) {
            val itemBundle : Bundle
            with(Bundle(params.toBundle())) {
                itemBundle = this
                putLong("quantity", params.quantity)
            }
            val bundleProduct = Bundle()
            bundleProduct.putDouble("value", params.quantity.toDouble() * params.productPrice)
            bundleProduct.putString("currency",  params.priceCurrency)
            bundleProduct.putParcelableArray("items", arrayOf<Parcelable>(itemBundle))
            bundleProduct.putString("feature", pageName(params.screenId))
            tracker.logEvent("add_to_cart", bundleProduct)
        }

        /**
         * Unlike add_to_cart, value is the unit price alone, quantity is not added, and items is
         * an ArrayList holding the bundle from toBundle().
         */
        private fun trackViewItem(tracker: FirebaseAnalytics, params: EventExtras) {
            val itemBundle : Bundle
            with(params.toBundle()) {
                itemBundle = this
            }
            val bundleProduct = Bundle()
            bundleProduct.putString("feature", pageName(params.screenId))
            bundleProduct.putDouble("value", params.productPrice)
            bundleProduct.putString("currency",  params.priceCurrency)
            bundleProduct.putParcelableArrayList("items", arrayListOf(itemBundle))
            tracker.logEvent("view_item", bundleProduct)
        }

        /**
         * "purchaseGoodsPrice" must be a non-null Double or the cast throws. Every element of
         * "items" is turned into its own bundle with toBundle(). The cast to List<EventExtras> is
         * unchecked, so an element of another type fails only when map reaches it.
         */
        private fun trackBeginCheckout(tracker: FirebaseAnalytics, params: EventExtras) {
            val bundle = Bundle()
            bundle.putString("feature", pageName(params.screenId))
            bundle.putDouble("value", params.get(0.0, "purchaseGoodsPrice") as Double)
            bundle.putString("currency",  params.priceCurrency)
            @Suppress("UNCHECKED_CAST")
            val items = params.get(emptyList<EventExtras>(), "items") as List<EventExtras>
            val itemBundle = items.map { it.toBundle() }
            bundle.putParcelableArrayList("items",  ArrayList<Bundle>(itemBundle))
            tracker.logEvent("begin_checkout", bundle)
        }

        /**
         * items is always an empty list; the list is identified only by item_list_id and
         * item_list_name.
         */
        private fun trackViewItemList(tracker: FirebaseAnalytics, params: EventExtras) {
            val bundle = Bundle()
            bundle.putString("feature", pageName(params.screenId))
            bundle.putString("item_list_id", params.itemId.toString())
            bundle.putString("item_list_name", params.itemName)
            bundle.putParcelableArrayList("items", ArrayList<Bundle>())
            tracker.logEvent("view_item_list", bundle)
        }

        /**
         * Mirrors trackAddToCart: the quantity goes into a copied item bundle, and value =
         * quantity × unit price.
         */
        private fun trackRemoveFromCart(tracker: FirebaseAnalytics, params: EventExtras) {
            val itemBundle : Bundle
            with(Bundle(params.toBundle())) {
                itemBundle = this
                putLong("quantity", params.quantity)
            }
            val bundleProduct = Bundle()
            bundleProduct.putDouble("value", params.quantity.toDouble() * params.productPrice)
            bundleProduct.putString("currency",  params.priceCurrency)
            bundleProduct.putString("feature", pageName(params.screenId))
            bundleProduct.putParcelableArray("items", arrayOf<Parcelable>(itemBundle))
            tracker.logEvent("remove_from_cart", bundleProduct)
        }

        /**
         * Same layout as begin_checkout, except that value comes from "cartValue".
         */
        private fun trackViewCart(tracker: FirebaseAnalytics, params: EventExtras) {
            val bundle = Bundle()
            bundle.putString("feature", pageName(params.screenId))
            bundle.putDouble("value", params.get(0.0, "cartValue") as Double)
            bundle.putString("currency",  params.priceCurrency)
            @Suppress("UNCHECKED_CAST")
            val items = params.get(emptyList<EventExtras>(), "items") as List<EventExtras>
            val itemBundle = items.map { it.toBundle() }
            bundle.putParcelableArrayList("items", ArrayList<Bundle>(itemBundle))
            tracker.logEvent("view_cart", bundle)
        }

        /**
         * Reads keyValueMap directly rather than through get, and returns without logging when
         * there is no transaction. The !! reads of shipping, goods price and tax throw on null, so
         * the whole purchase event is dropped and logged by run. value is the goods price alone,
         * not shipping or tax.
         */
        private fun trackPurchaseEvent(tracker: FirebaseAnalytics, params: EventExtras) {
            val transaction = params.keyValueMap["transaction"] as Transaction? ?: return

            val bundle = Bundle()
            bundle.putString("feature", pageName(params.screenId))
            bundle.putString("transaction_id", transaction.transactionId.toString())
            bundle.putDouble("shipping", transaction.shippingPrice!!)
            bundle.putDouble("value", transaction.goodsPrice!!)
            bundle.putDouble("tax", transaction.tax!!)
            bundle.putString("affiliation", transaction.affiliation)
            // Payment type, shipping tier, coupon, brand and the extra category levels are always
            // sent as explicit nulls.
            bundle.putString("payment_type", null)
            bundle.putString("shipping_tier", null)
            bundle.putString("currency", transaction.currency)
            bundle.putString("coupon", null)
            bundle.putParcelableArrayList("items", ArrayList(transaction.transactionItems.map { item ->
                Bundle().apply {
                    putString("item_id", item.itemId.toString())
                    putString("item_name", item.name)
                    putString("item_brand", null)
                    // A missing price becomes 0.0, and a missing amount becomes quantity 0.
                    putDouble("price", item.price ?: 0.0)
                    putString("currency", item.currency)
                    putString("item_category", item.category)
                    putString("item_category2", null)
                    putString("item_category3", null)
                    putString("item_category4", null)
                    putString("item_category5", null)
                    putLong("quantity", item.amount?.toLong() ?: 0L)
                }
            }))

            Logger.log("purchase data: %s", bundle.toString())
            tracker.logEvent("purchase", bundle)
        }
    }

    /**
     * Applies one mapped screen on the main thread: screen name as given, ScreenClass converted
     * with label(). Unlike EventRunnable, it does not log a failure.
     */
    inner class ScreenViewRunnable(private val activity: Activity, private val screen: ScreenFBSettings): Runnable {
        override fun run() {
            try {
                firebaseAnalytics.setCurrentScreen(activity, screen.screenName, screen.screenClass.label() )
            } catch (e: Throwable) {
                // screen tracking failures are ignored
            }
        }
    }
}
