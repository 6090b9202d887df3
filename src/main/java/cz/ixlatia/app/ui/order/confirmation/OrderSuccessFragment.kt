/*
 * Shows the order confirmation screen: the order summary arrives as a JSON navigation argument, is
 * parsed into the view model's parameters, and the view model's state stream then drives the
 * delivery time, promotion banners, a premium savings or upsell banner, a share banner and the
 * action buttons. The screen starts in a compact scene and, 1500 ms after resuming, switches to a
 * full layout. The switched flag survives recreation through the saved state bundle. onCreateView
 * inflates the binding and wires listeners before onViewCreated starts collecting state, so
 * updateViews finds the binding and the premium widget ready. Premium views use isEnabled as a
 * "may be shown" flag; updateViews sets it and updateLayoutForState turns it into visibility.
 */
package cz.ixlatia.app.ui.order.confirmation

import cz.ixlatia.app.AppDirections
import app.analytics.AnalyticsTracker
import app.analytics.PageSection
import app.analytics.ScreenId
import app.analytics.ScreenView
import app.analytics.AnalyticsEventType
import app.analytics.EventExtras
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.provider.CalendarContract
import cz.ixlatia.common.logMessage
import cz.ixlatia.domain.model.ShareBanner
import cz.ixlatia.tracking.TrackingEventLogger
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import com.sezamo.app.R
import com.sezamo.app.databinding.ScreenOrderSuccessBinding
import cz.ixlatia.app.NavDirections
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.app.ui.apprating.AppRatingManager
import cz.ixlatia.app.ui.components.premium.widgets.BindableWidget
import cz.ixlatia.app.ui.components.premium.widgets.PremiumDiscountBannerBinder
import cz.ixlatia.app.ui.components.premium.widgets.PremiumDiscountBannerInflater
import cz.ixlatia.app.ui.components.premium.widgets.PremiumOrderSuccessWidget
import cz.ixlatia.app.ui.homepage.HomepageTextCallbacks
import cz.ixlatia.app.ui.homepage.PromotionBannerAdapter
import cz.ixlatia.app.vm.PaymentUriViewModel
import cz.ixlatia.app.vm.SupportViewModel
import cz.ixlatia.app.vm.order.OrderSuccessViewModel
import cz.ixlatia.common.CurrencyFormatter
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.formatTime
import cz.ixlatia.common.getDateDay
import cz.ixlatia.common.hideView
import cz.ixlatia.common.loadImageWithDefaults
import cz.ixlatia.common.setVisible
import cz.ixlatia.common.show
import cz.ixlatia.common.toHtmlSpanned
import cz.ixlatia.domain.model.order.OrderSummary
import cz.ixlatia.domain.model.tracking.MonetizationEvent
import app.deeplink.DeeplinkRegistry
import flows.collectWithLifecycle
import json.AppObjectMapper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrderSuccessFragment : NavigationFragment() {

    /**
     * Set in onCreateView and cleared in onDestroy; getBinding throws outside that window.
     */
    internal var binding: ScreenOrderSuccessBinding? = null

    /**
     * False while the compact scene is shown; it becomes true once the delayed switch runs or when
     * a saved state restores it, and it gates whether updateViews reveals the buttons and premium
     * banners.
     */
    private var sceneSwitched: Boolean = false
    /**
     * Assigned in onLayoutInflated; updateViews and updateLayoutForState check isInitialized
     * before touching it.
     */
    private lateinit var premiumBanner: PremiumOrderSuccessWidget

    /**
     * Registered against the view lifecycle in onLayoutInflated, so it is removed together with
     * the view.
     */
    private val backPressCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            navigateBackToContent()
        }
    }

    private val navArgs: OrderSuccessFragmentArgs by navArgs()
    /**
     * The summary parsed by summaryParameters is passed to the view model as its single injection
     * parameter, and that parameter may be null.
     */
    internal val orderViewModel by viewModel<OrderSuccessViewModel> { summaryParameters() }
    /**
     * Activity-scoped, so a uri posted here outlives this fragment once it navigates back to
     * content.
     */
    private val premiumViewModel by activityViewModel<PaymentUriViewModel>()
    private val sharedViewModel by viewModel<SupportViewModel>()
    private val appRatingViewModel by inject<AppRatingManager>()

    /**
     * Lazy because actionListener is declared below it: an eager initializer would run before
     * actionListener is assigned and would capture null, while the lazy block reads it only on
     * first use in onLayoutInflated.
     */
    private val promotionAdapter =
        lazy { PromotionBannerAdapter(MonetizationEvent.Context.ContextType.ORDER_SUCCESS, actionListener) }
    private val actionListener: HomepageTextCallbacks = object : HomepageTextCallbacks {
        override fun onTextAction(pixel: String?) {
            pixel?.let { orderViewModel.trackPixel(it) }
        }

        // The pixel is tracked even when the deeplink cannot be parsed, but navigation happens
        // only when a uri comes out of DeeplinkRegistry.
        override fun onTextPair(deeplink: String, pixel: String?) {
            pixel?.let {
                orderViewModel.trackPixel(it)
            }

            DeeplinkRegistry.createFromUrl(deeplink)?.uri?.let {
                premiumViewModel.postUri(false, it)
                navigateBackToContent()
            }
        }
    }

    override fun trackScreenView() {
        super.trackScreenView()
        AnalyticsTracker.trackScreenView(
            ScreenView(0, ScreenId.OrderSuccess, null)
        )
    }

    /**
     * Called from onCreateView right after the binding is set, so every getBinding call here
     * succeeds.
     */
    override fun onLayoutInflated() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
        getBinding().thankYouBanners.promotionBannersRecycler.adapter = promotionAdapter.value
        with(getBinding().successHasPremium) {
            isEnabled = false

            // The click callback reads premiumDiscountUrl from the state current at click time,
            // not at creation, so later state updates are honoured.
            premiumBanner = PremiumOrderSuccessWidget(requireContext(), {
                orderViewModel.state.value.orderSummary?.premiumDiscountUrl?.let {
                    DeeplinkRegistry.createFromUrl(it)?.uri?.let { uri ->
                        premiumViewModel.postUri(false, uri)
                        navigateBackToContent()
                    }
                }
            })
            // The model is read, changed and assigned back so that the view's setter receives the
            // custom content.
            val bannerModel = model
            bannerModel.customContent = premiumBanner
            model = bannerModel
        }
        val tryPremiumModel = getBinding().tryPremiumBanner.model
        tryPremiumModel.onButtonClickListener = {
            AnalyticsTracker.trackPremiumClickDefault(PageSection.PURCHASE)
            navController().navigate(AppDirections.toPremium())
        }
        getBinding().tryPremiumBanner.model = tryPremiumModel
        getBinding().tryPremiumBanner.isEnabled = false
        // After recreation with the scene already switched, the full layout is applied at once
        // without animation instead of waiting for the delayed switch.
        if (sceneSwitched) updateLayoutForState(false)
        getBinding().surveyInclude.successSurveyRespond.setOnClickListener {
            navController().navigate(NavDirections.toSurvey())
        }
        getBinding().successDone.setOnClickListener {
            navigateBackToContent()
        }
        getBinding().successCreateShoppingList.setOnClickListener {
            // Falls back to order id 0 when no summary is loaded.
            navController().navigate(OrderSuccessFragmentDirections.toCreateShoppingList(orderViewModel.state.value.orderSummary?.orderId ?: 0L))
        }
        getBinding().successAddToCalendar.setOnClickListener { addToCalendar() }
        getBinding().successNestedScrollView.setOnScrollChangeListener(
            PremiumBannerScrollListener(this)
        )
    }

    private fun getBinding() = requireNotNull(binding)

    /**
     * navArgs.summary holds the order summary as JSON; when the argument is absent, null is passed
     * to the view model instead of a parsed OrderSummary.
     */
    private fun summaryParameters() =
        parametersOf(navArgs.summary?.let {
            AppObjectMapper.createMapper().readValue(it, OrderSummary::class.java)
        })

    // Navigates only while this screen is still the current destination.
    private fun navigateBackToContent() {
        // Navigating an action that the current destination does not define throws in the
        // Navigation component, so repeated taps or callbacks arriving after leaving the screen
        // are ignored.
        if (navController().currentDestination?.id == R.id.orderSuccess)
            navController().navigate(ActionOnlyNavDirections(R.id.actionBackToContent))
    }

    private fun updateLayoutForState(animate: Boolean) {
        // The current constraints are cloned so that only the label's vertical anchors change; its
        // top and bottom are cleared and the top is then pinned to the parent's top.
        val set = ConstraintSet()
        set.clone(getBinding().root)

        set.clear(getBinding().successLabel.id, ConstraintSet.TOP)
        set.clear(getBinding().successLabel.id, ConstraintSet.BOTTOM)

        set.connect(
            getBinding().successLabel.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP
        )

        // beginDelayedTransition must run before applyTo, otherwise the constraint change jumps
        // instead of animating.
        if (animate)
            TransitionManager.beginDelayedTransition(view as ViewGroup)

        set.applyTo(getBinding().root)

        getBinding().successDone.setVisible(true)
        // Visibility here follows whether delivery times exist, not the button's isEnabled flag,
        // which updateViews clears when a time bound is missing.
        getBinding().successAddToCalendar.setVisible(
            orderViewModel.state.value.orderSummary?.deliveryTimes != null
        )
        getBinding().successCreateShoppingList.setVisible(true)
        getBinding().surveyInclude.successSurveyContainer.setVisible(true)
        // Each premium view is shown only if updateViews left its isEnabled flag set.
        getBinding().tryPremiumBanner.setVisible(getBinding().tryPremiumBanner.isEnabled)
        if (::premiumBanner.isInitialized)
            premiumBanner.bannerContainer.setVisible(premiumBanner.bannerContainer.isEnabled)
        getBinding().successHasPremium.setVisible(getBinding().successHasPremium.isEnabled)
        getBinding().complaintSuccessIcon.setVisible(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the scene flag before onCreateView, so onLayoutInflated can apply the full
        // layout directly.
        savedInstanceState?.let {
            sceneSwitched = it.getBoolean(STATE_SCENE_SWITCHED)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ScreenOrderSuccessBinding.inflate(inflater, container, false).also {
            binding = it
            onLayoutInflated()
        }.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        if (!sceneSwitched) {
            // Switches to the full layout after a short delay
            Handler(Looper.getMainLooper()).postDelayed({
                sceneSwitched = true
                updateLayoutForState(true)
            }, 1500L)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_SCENE_SWITCHED, sceneSwitched)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is tied to the lifecycle, so updateViews runs only while the view exists and
        // re-renders on every state emission.
        collectWithLifecycle(orderViewModel.state, ::updateViews)
    }

    private fun updateViews(state: OrderSuccessViewModel.State) {
        val orderSummary = state.orderSummary

        val delivery = orderSummary?.deliveryTimes
        if (delivery != null) {
            val start = delivery.since
            val end = delivery.till
            // Express orders need only the end time; for example, since on a given day and till
            // 14:30 render as that day plus "14:30" through order_success_express_label_formatted.
            if (orderSummary?.isExpress == true) {
                if (end != null) {
                    val dayText = getDateDay(start, requireContext(), false)
                    val timeEndText = formatTime(end)
                    val expressFormatted = getString(
                        R.string.order_success_express_label_formatted,
                        dayText,
                        timeEndText
                    )
                    getBinding().successDeliveryTime.text = expressFormatted
                } else {
                    getBinding().successDeliveryTime.text = null
                    getBinding().successAddToCalendar.isEnabled = false
                }
            } else {
                // Standard orders need both bounds; if either is missing, the label is cleared and
                // the calendar button's flag is cleared.
                if (start != null && end != null) {
                    val dayText = getDateDay(start, requireContext(), false)
                    val timeStartText = formatTime(start)
                    val timeEndText = formatTime(end)
                    val formatted = getString(
                        R.string.order_success_label_formatted,
                        dayText,
                        timeStartText,
                        timeEndText
                    )
                    getBinding().successDeliveryTime.text = formatted
                } else {
                    getBinding().successDeliveryTime.text = null
                    getBinding().successAddToCalendar.isEnabled = false
                }
            }
        }

        // Before the switch only the success icon shows; after it, the icon hides and the action
        // buttons appear.
        getBinding().complaintSuccessIcon.setVisible(!sceneSwitched)

        getBinding().successAddToCalendar.setVisible(sceneSwitched)
        getBinding().successDone.setVisible(sceneSwitched)
        getBinding().successCreateShoppingList.setVisible(sceneSwitched)

        val promotionBanners = state.banners
        val hasBanners = promotionBanners.isNotEmpty()
        // An empty list is not submitted, so the adapter keeps its last list and only the recycler
        // is hidden.
        if (hasBanners) {
            promotionAdapter.value.submitList(promotionBanners)
        }
        getBinding().thankYouBanners.promotionBannersRecycler.visibility =
            if (hasBanners) View.VISIBLE else View.GONE

        // Handle Premium Logic
        if (!state.isPremiumEnabled) {
            getBinding().successHasPremium.isEnabled = false
            getBinding().tryPremiumBanner.isEnabled = false
            if (::premiumBanner.isInitialized) premiumBanner.bannerContainer.apply {
                isEnabled = false
            }
        } else if (state.isUserPremium) {
            // For premium users the savings banner is allowed only when statistics exist, and the
            // upsell banner is always disallowed.
            val premiumStatistics = orderSummary?.premiumStatistics
            val hasStatistics = premiumStatistics != null
            getBinding().successHasPremium.isEnabled = hasStatistics
            getBinding().tryPremiumBanner.isEnabled = false
            if (premiumStatistics != null) {
                if (::premiumBanner.isInitialized) premiumBanner.binding.bannerContainer.apply {
                    // The container is rebuilt from scratch on every emission, so widgets do not
                    // pile up across state updates.
                    removeAllViews()
                    if (premiumStatistics.show) {
                        // Up to four widgets are built in order: delivery fees (null when
                        // savedDeliveryFees is absent, dropped by filterNotNull), private brand
                        // savings, hours saved and bags.
                        arrayOf<BindableWidget<*>?>(
                            premiumStatistics.savedDeliveryFees?.run {
                                premiumBanner.createBanner(
                                    amount,
                                    CurrencyFormatter.getCurrencySymbol(currency),
                                    util.getString(premiumBanner, 
                                        R.string.order_success_has_premium_banner_1
                                    )
                                )
                            },
                            premiumStatistics.savedForPrivateBrand?.takeIf { it.amount.toInt() >= 1 }
                                ?.run {
                                    premiumBanner.createBanner(
                                        amount,
                                        CurrencyFormatter.getCurrencySymbol(currency),
                                        util.getString(premiumBanner, 
                                            R.string.order_success_has_premium_banner_2
                                        ).toHtmlSpanned()
                                    )
                                } ?: BindableWidget(
                                PremiumDiscountBannerInflater(premiumBanner),
                                PremiumDiscountBannerBinder(premiumBanner)
                            ),
                            premiumBanner.createBanner(
                                premiumStatistics.savedHours,
                                util.getContext(premiumBanner).resources.getQuantityString(
                                    R.plurals.order_success_has_premium_banner_hours,
                                    premiumStatistics.savedHours.toInt()
                                ),
                                util.getContext(premiumBanner).resources.getQuantityString(
                                    R.plurals.order_success_has_premium_banner_3,
                                    premiumStatistics.orderCount,
                                    premiumStatistics.orderCount
                                )
                            ),
                            premiumBanner.createBanner(
                                premiumStatistics.bagsCount.toDouble(),
                                util.getContext(premiumBanner).resources.getQuantityString(
                                    R.plurals.order_success_has_premium_banner_bags,
                                    premiumStatistics.bagsCount
                                ),
                                util.getString(premiumBanner, 
                                    R.string.order_success_has_premium_banner_4
                                )
                            )
                        ).filterNotNull().forEach {
                            // Each widget's view is attached before refresh is called.
                            addView(it.view)
                            it.refresh()
                        }
                    }
                    // When statistics.show is false the container stays empty, which disables both
                    // the container and the savings banner.
                    val enabled = premiumBanner.bannerContainer.childCount > 0
                    getBinding().successHasPremium.isEnabled = enabled
                    premiumBanner.bannerContainer.isEnabled = enabled
                }

                // Before the switch only the flags are set; visibility is applied later by
                // updateLayoutForState.
                if (sceneSwitched) {
                    val totalSaved =
                        premiumStatistics.deliveryFeesSaving + premiumStatistics.privateBrandSaving

                    // The two savings are summed and must exceed 1000, so 600 + 500 = 1100 shows
                    // the savings banner and hides the upsell, while exactly 1000 leaves
                    // visibility unchanged.
                    if (totalSaved > 1_000) {
                        getBinding().successHasPremium.setVisible(true)
                        getBinding().tryPremiumBanner.setVisible(false)
                    }
                }
            }
        } else {
            getBinding().successHasPremium.isEnabled = false
            // Non-premium users on an enabled premium feature get the upsell banner, which is made
            // visible directly once the scene has switched.
            getBinding().tryPremiumBanner.isEnabled = true
            if (sceneSwitched) {
                getBinding().tryPremiumBanner.setVisible(true)
                getBinding().successHasPremium.setVisible(false)
            }
        }

        // With no share banner in the state, the include is hidden by the elvis branch.
        state.shareBanner?.also { shareBanner ->
            getBinding().shareBannerInclude.shareBanner.show()
            getBinding().shareBannerInclude.apply {
                shareTitle.text = shareBanner.title
                shareSubTitle.text = shareBanner.subtitle
                shareImage.loadImageWithDefaults(
                    url = shareBanner.imageMobile,
                    size = ImageSize.DETAIL
                )
                shareButton.setOnClickListener { shareBanner.performShare() }
            }
        } ?: getBinding().shareBannerInclude.shareBanner.hideView()

        navController().also {
            // The destination check keeps the rating sheet from opening again on later emissions,
            // because the current destination changes once the sheet is shown.
            if (it.currentDestination?.id == R.id.orderSuccess) {
                val storage = appRatingViewModel.storage

                // Asks for a rating on every tenth order while rating is enabled
                if (storage.prefs.getBoolean("app.rating.show", true) &&
                    storage.prefs.getInt("app.rating.order.count") % 10 == 1
                ) {
                    it.navigate(R.id.actionToAppRatingBottomSheet)
                }
            }
        }
    }

    /**
     * ViewClickListener's kind 4, repeated here until that merged class compiles. No calendar
     * intent and no analytics event are sent without delivery times.
     */
    private fun addToCalendar() {
        val startEnd = orderViewModel.state.value.orderSummary?.deliveryTimes
        if (startEnd != null) {
            // If the fragment is detached, context is null and no intent is built.
            context?.run {
                val start = startEnd.since.time
                val end = startEnd.till.time
                val title = getString(R.string.order_succes_calendar_chooser_title)
                // runCatching keeps a failed chooser launch from crashing the screen; the failure
                // is only logged.
                runCatching {
                    val intent = Intent(Intent.ACTION_EDIT)
                    intent.type = "vnd.android.cursor.item/event"
                    intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, start)
                    intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end)
                    intent.putExtra(CalendarContract.Events.TITLE, title)
                    // FLAG_ACTIVITY_NEW_TASK lets the chooser start in its own task from whatever
                    // context is available.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(Intent.createChooser(intent, "Select calendar app"))
                }.onFailure {
                    logMessage("Unable to find calendar app, message: ${it.localizedMessage}")
                }
            }
            // Sent whenever delivery times exist, even if the calendar was not opened.
            AnalyticsTracker.dispatchEvent(AnalyticsEventType.AddToCalendar, EventExtras.empty())
        }
    }

    /**
     * The notifications DispatchingClickListener's kind 5, repeated here until that merged class
     * compiles: tracks the click and opens a text-only share chooser with the banner's link.
     */
    private fun ShareBanner.performShare() {
        TrackingEventLogger.track(
            MonetizationEvent(
                MonetizationEvent.Type.CLICK,
                MonetizationEvent.Context(MonetizationEvent.Context.ContextType.ORDER_SUCCESS, null),
                MonetizationEvent.Component(MonetizationEvent.Component.ComponentType.MEMBER_GET_MEMBER, null),
                MonetizationEvent.Item(MonetizationEvent.Item.ItemType.BUTTON, this@OrderSuccessFragment.id.toString(), null),
                null,
            ),
            false,
        )
        // requireContext throws if the fragment is not attached, so the tap must come while it is
        // shown.
        val ctx = requireContext()
        val shareIntent = Intent().setAction(Intent.ACTION_SEND)
        // The calling package goes under both the androidx and the older support key.
        shareIntent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", ctx.packageName)
        shareIntent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", ctx.packageName)
        // FLAG_ACTIVITY_NEW_DOCUMENT opens the share target as its own entry in recent tasks.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        // The calling activity, found by walking the ContextWrapper chain, is recorded if any.
        var walker: Context? = ctx
        while (walker is ContextWrapper) {
            if (walker is Activity) {
                shareIntent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", walker.componentName)
                shareIntent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", walker.componentName)
                break
            }
            walker = walker.baseContext
        }
        // The share text is the subject and the chooser title, the link is the body.
        shareIntent.setType("text/plain")
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareText)
        // The cast selects the CharSequence overload of putExtra for the body text.
        shareIntent.putExtra(Intent.EXTRA_TEXT, link as CharSequence)
        // Stream extras, clip data and the read-URI grant are stripped, so the text-only share
        // never grants access to a content URI.
        shareIntent.removeExtra(Intent.EXTRA_STREAM)
        shareIntent.clipData = null
        shareIntent.flags = shareIntent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()
        ctx.startActivity(Intent.createChooser(shareIntent, shareText))
    }

    companion object {
        /**
         * Bundle key under which sceneSwitched is saved and restored.
         */
        private const val STATE_SCENE_SWITCHED = "state.sceneSwitched"
    }
}
