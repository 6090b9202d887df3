/*
 * Runs the home screen. It inflates the layout binding, wires the search, avatar, notification and
 * retry clicks, and drives the list adapter through a listener object that turns adapter callbacks
 * into navigation, deep-link handling, cart changes and monetization tracking. The
 * HomepageViewModel is shared at activity scope, while the BottomSheetViewModel belongs to this
 * fragment alone. In onViewReady the fragment also watches for a server-provided bottom-sheet
 * message, builds a dialog for it, and collects the view model's public state for the rest of the
 * UI. The binding exists only between onCreateView and onDestroyView, and onResume reloads the
 * homepage each time the screen comes back to the foreground.
 */
package cz.ixlatia.app.ui.homepage

import cz.ixlatia.app.AppDirections
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.toLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R

import app.homepage.AbTestPricingVariantSource
import databinding.ComponentBottomSheetMessageBinding
import databinding.ComponentBottomsheetContentInspirationTimeSlotsReservationBinding
import databinding.ComponentBottomsheetContentLoyaltyRewardBinding
import databinding.ComponentBottomsheetContentPremiumFreeActivationBinding
import databinding.ComponentBottomsheetContentSaleActionActivationBinding
import databinding.ScreenHomepageBinding
import app.deeplink.DeeplinkRegistry
import app.deeplink.QueryParam
import flows.collectWithLifecycle
import util.toGradeValue
import menu.CardContent
import banner.PromoBanner
import banner.ContentType
import tracking2.MonetizationInfo
import premium.benefits.PremiumBenefitAdapter
import app.premium2.PremiumBannerBenefitVo
import product.data.ProductAddData
import product.data.ProductClickData
import product.data.ProductQuantityData
import product.data.ProductRemoveData
import product.data.ProductViewData
import product.toProductViewData
import cartdata.buildCartUri
import bottomsheet.BottomSheetViewModel
import bottomsheet.ResourceMapper
import xl.RateGrade
import tracking.AccessibilityState
import tracking.OpenCartSource
import tracking.OpenProductSource
import tracking.ShoppingTracking
import tracking.TrackedFeature
import app.analytics.AnalyticsTracker
import app.analytics.PageSection
import app.analytics.ScreenId
import cz.ixlatia.domain.model.abtest.PricingVariantEnum

import cz.ixlatia.app.AppNavDirections
import cz.ixlatia.app.NavDirections
import cz.ixlatia.app.ui.DeepLinkFragment
import cz.ixlatia.app.ui.components.rate.RateView
import cz.ixlatia.app.ui.utils.NavigationUtils
import cz.ixlatia.app.utils.observeResult
import cz.ixlatia.app.vm.homepage.HomepageViewModel
import cz.ixlatia.app.vo.AuthScreenState
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.toHtmlSpanned
import cz.ixlatia.common.hideView
import cz.ixlatia.common.loadImage
import cz.ixlatia.common.setTextOrHide
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.model.homepage.HomepageComponent
import cz.ixlatia.domain.model.homepage.OrderRatingData
import cz.ixlatia.domain.model.homepage.ProductInfo
import cz.ixlatia.domain.model.homepage.UserPreferencesData
import cz.ixlatia.domain.model.tracking.MonetizationEvent
import cz.ixlatia.domain.model.tutorial.TutorialPage
import cz.ixlatia.ds.components.announcement.Announcement
import cz.ixlatia.tracking.TrackingEventLogger

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Serves as the pricing-variant source for A/B tests by exposing the view model's LiveData
 * directly.
 */
class HomepageFragment : DeepLinkFragment(), AbTestPricingVariantSource {
    /**
     * Backing field for the view binding. It is non-null only while the fragment's view exists.
     */
    private var _binding: ScreenHomepageBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so every
     * caller must run within the view lifecycle.
     */
    val binding get() = _binding!!
    /**
     * Activity-scoped, so this instance is shared with other fragments of the same activity and
     * survives recreation of this fragment's view.
     */
    internal val homeViewModel: HomepageViewModel by activityViewModel()
    /**
     * Fragment-scoped, so it lives exactly as long as this fragment.
     */
    internal val profileViewModel: BottomSheetViewModel by viewModel()
    /**
     * Lazy because homeListener is declared further down and property initializers run in
     * declaration order. Building the adapter eagerly here would hand it an uninitialized
     * listener. The first access is the assignment in onViewReady.
     */
    internal val recyclerAdapter by lazy { HomepageAdapter(homeListener, this) }

    /**
     * Returns the same LiveData instance on every call, with no transformation.
     */
    override fun getPricingVariant(): LiveData<PricingVariantEnum> = homeViewModel.loadingLiveData

    /**
     * Forwards a component that the adapter has bound to the view model. Reached through
     * showComponent on the listener.
     */
    private fun onBindView(component: HomepageComponent) = homeViewModel.onBindViewInContinuation(component)

    override fun onViewReady() {
        // Reports the current accessibility state every time the view becomes ready, not just once
        // per fragment.
        ShoppingTracking.trackFeature(TrackedFeature.Accessibility, AccessibilityState.current())
        binding.collapsingLayout.sticky.search.setOnClickListener {
            findNavController().navigate(ActionOnlyNavDirections(R.id.actionToSearch))
        }
        binding.collapsingLayout.scrollable.timeSlots.setOnAvatarClickListener {
            // The guest check reads the state's current value at click time. A user who logs in
            // after the listener is set therefore goes to the profile, not registration.
            navController.navigate(
                if (homeViewModel.publicState.value.isGuestUser) {
                    AppDirections.AuthenticationDirections(AuthScreenState.REGISTER)
                } else {
                    ActionOnlyNavDirections(R.id.actionToUserProfile)
                }
            )
        }
        binding.collapsingLayout.scrollable.timeSlots.setOnNotificationClickListener {
            findNavController().navigate(ActionOnlyNavDirections(R.id.toNotifications))
        }
        // Reuses the same lazily created adapter across view recreations.
        binding.homepageContent.adapter = recyclerAdapter
        // Removing the item animator disables add, remove and change animations when the list
        // updates.
        binding.homepageContent.itemAnimator = null
        // Retry on the no-connection overlay asks the view model for a fresh homepage load.
        binding.noConnectionOverlay.retryButton.setOnClickListener {
            homeViewModel.refreshHomepage()
        }

        // Server-driven message shown in a bottom sheet once it is loaded.
        profileViewModel.preferencesRepository.getBottomSheetMessage().map(ResourceMapper).distinctUntilChanged().toLiveData().observe(viewLifecycleOwner) { resource ->
            if (resource is Resource.Success) {
                // Only a Success with non-null data reaches this point. Processing, Error and null
                // data show nothing. The distinctUntilChanged above keeps an equal consecutive
                // value from building a second dialog.
                resource.data?.let { data ->
                    if (data.type != ContentType.UNKNOWN) {
                        val context = requireContext()
                        val inflater = layoutInflater
                        // Reports the button click to the bottom-sheet view model with the message
                        // as shown.
                        val onButtonClick = { message: PromoBanner ->
                            profileViewModel.onBottomSheetMessageButtonClick(message)
                        }
                        // Used only through the dialog's cancel listener. Dismissing via the
                        // button does not trigger it, because Dialog.dismiss does not fire
                        // OnCancelListener.
                        val onCancel = { message: PromoBanner ->
                            profileViewModel.onBottomSheetMessageCancel(message)
                        }
                        val dialog = BottomSheetDialog(context)
                        // Inflates through a cloned inflater wrapped in the message's theme, so
                        // the sheet's views resolve attributes from data.theme rather than the
                        // fragment's theme.
                        val sheetBinding = ComponentBottomSheetMessageBinding.inflate(
                            inflater.cloneInContext(ContextThemeWrapper(inflater.context, data.theme))
                        )
                        loadImage(sheetBinding.image, data.icon, ImageSize.LIST)
                        sheetBinding.title.setTextOrHide(data.title.toHtmlSpanned())
                        sheetBinding.subtitle.setTextOrHide(data.subtitle.toHtmlSpanned())
                        // Optional drawable. When it is null, the layout's own background is kept.
                        data.background?.let {
                            sheetBinding.root.background = AppCompatResources.getDrawable(sheetBinding.root.context, it)
                        }
                        // Same rule for the header: a null value keeps the layout default.
                        data.headerBackground?.let {
                            sheetBinding.headerWrapper.background =
                                AppCompatResources.getDrawable(sheetBinding.root.context, it)
                        }
                        val contentLayout = sheetBinding.content
                        // Clears the container so that at most one content view is present after
                        // the branch below.
                        contentLayout.removeAllViews()
                        // Every branch inflates with attachToRoot set to false and only returns
                        // the view. The single addView below then attaches it exactly once.
                        val contentView: View? = when (val content = data.content) {
                            is CardContent.PremiumFreeActivation -> {
                                val list = ComponentBottomsheetContentPremiumFreeActivationBinding.inflate(
                                    LayoutInflater.from(contentLayout.context), contentLayout, false
                                ).root
                                // Each benefit is converted to a value object carrying its content
                                // and icon, in the original order.
                                val benefitsAdapter = PremiumBenefitAdapter()
                                benefitsAdapter.submitList(
                                    content.benefits.map { PremiumBannerBenefitVo(it.content, it.icon) }
                                )
                                list.adapter = benefitsAdapter
                                list
                            }

                            is CardContent.PremiumInspirationTimeSlotReservation -> {
                                val text = ComponentBottomsheetContentInspirationTimeSlotsReservationBinding.inflate(
                                    LayoutInflater.from(contentLayout.context), contentLayout, false
                                ).root
                                text.setTextOrHide(content.text)
                                text
                            }

                            is CardContent.PremiumSaleActionActivation -> {
                                val banner = ComponentBottomsheetContentSaleActionActivationBinding.inflate(
                                    LayoutInflater.from(contentLayout.context), contentLayout, false
                                ).root
                                // Icon and background are fixed here, and only the reward text
                                // comes from the message.
                                banner.icon = R.drawable.ic_gift_box
                                banner.text = content.reward.toHtmlSpanned()
                                banner.background = R.drawable.bg_rectangle_blue_10_rounded
                                banner
                            }

                            is CardContent.LoyaltyReward -> {
                                val rewardBinding = ComponentBottomsheetContentLoyaltyRewardBinding.inflate(
                                    LayoutInflater.from(contentLayout.context), contentLayout, false
                                )
                                rewardBinding.reward.text = content.reward.toHtmlSpanned()
                                rewardBinding.disclaimer.text = content.disclaimer.toHtmlSpanned()
                                rewardBinding.root
                            }

                            // No content yields null, which hides the container instead of leaving
                            // an empty gap.
                            CardContent.NoContent -> null
                        }
                        // Adds the chosen view, or hides the content container when the branch
                        // returned null.
                        contentView?.let { contentLayout.addView(it) } ?: contentLayout.hideView()
                        // Hides the button when the message supplies no usable text.
                        sheetBinding.button.setTextOrHide(data.buttonText)
                        // Reports the click first, then closes the sheet.
                        sheetBinding.button.setOnClickListener {
                            onButtonClick(data)
                            dialog.dismiss()
                        }
                        dialog.setContentView(sheetBinding.root)
                        dialog.setOnCancelListener { onCancel(data) }
                        // The dialog is created and shown only after all content and listeners are
                        // in place.
                        dialog.show()
                    }
                }
            }
        }
        // Collects the public state in step with the lifecycle. Each emission is handed over with
        // a new HomepageStateObserver for this fragment, a callback that opens the cart and a
        // callback that refreshes the homepage.
        collectWithLifecycle(homeViewModel.publicState) { uiState ->
            androidx.compose.animation.core.s_2.H(
                this,
                uiState,
                HomepageStateObserver(this),
                { homeListener.onGoToCart() },
                { homeViewModel.refreshHomepage() }
            )
        }
    }

    /**
     * Receives all callbacks from the homepage adapter. Most of them either navigate or pass a
     * deep-link string to handleDeepLink.
     */
    private val homeListener = object : HomepageView {
        override fun showMessage(url: String) {
            handleDeepLink(url)
        }

        override fun showRating(
            view: RateView,
            button: MaterialButton,
            orderRating: RateGrade,
            item: OrderRatingData
        ) {
            // Pairs the rating view and the button with these transition names for a
            // shared-element transition into the order-rating screen.
            val extras = FragmentNavigatorExtras(view to "order_rater", button to "complaint_submiter")
            // Carries the order id and hash, plus the grade the user already picked, converted to
            // its grade value.
            val action = AppDirections.OrderRatingDirections(item.orderId, item.orderHash)
                .setOrderRating(orderRating.toGradeValue())

            navController.navigate(action, extras)
        }

        override fun onSectionOpen() {
            navController.navigate(R.id.actionToBabyClub, null, null)
        }

        override fun onShowAll() {
            navController.navigate(AppDirections.ChefWrapperDirections())
        }

        override fun onProductRemoved(categoryId: Long) {
            // Builds a deep link of type 2 for the category, sorted by recommendation. If no link
            // or no URI comes back, nothing happens.
            DeeplinkRegistry.createByType(
                2,
                mapOf(
                    QueryParam.CATEGORY_ID to categoryId.toString(),
                    QueryParam.SORT to Sort.RECOMMENDED.toString()
                )
            )?.uri?.let { openDeepLink(fallbackFlag = true, uri = it) }
        }

        override fun showItemById(recipeId: Long) {
            navController.navigate(AppDirections.ChefWrapperDirections().setRecipeId(recipeId))
        }

        override fun onHideAll() {
            navController.navigate(AppDirections.ChefWrapperDirections().setGoToFavorites(true))
        }

        override fun onTextLinkClicked(url: String) {
            handleDeepLink(url)
        }

        // Not part of HomepageView. It is called from the state collector's cart callback, and it
        // logs the cart opening before navigating.
        fun onGoToCart() {
            ShoppingTracking.openCart(OpenCartSource.HOMEPAGE)
            navController.navigate(NavDirections.actionToCart())
        }

        // Logs a non-organic CLICK monetization event and a product-open event before navigating
        // to the product detail.
        override fun showDialog(param: ProductClickData) {
            trackMonetizationEvent(
                MonetizationEvent.Type.CLICK,
                param.productId,
                param.monetizationInfo,
                false
            )
            ShoppingTracking.openProduct(param.productId.toString(), OpenProductSource.PRODUCT)

            navController.navigate(
                AppDirections.ToProductDetailDirections(param.productId).apply {
                    // The sale id is set only when the click data carries a price id. The
                    // impression id is passed even when it is null.
                    param.priceId?.let { setSaleId(it) }
                    setImpressionId(param.monetizationInfo?.impressionID)
                }
            )
        }

        override fun showComponent(component: HomepageComponent) {
            onBindView(component)
        }

        override fun onSectionClose() {
            // Does nothing when the state holds no senior-club URL.
            homeViewModel.publicState.value.seniorClubUrl?.let { seniorUrl ->
                navController.navigate(AppNavDirections.ActionToWeb(seniorUrl))
            }
        }

        override fun onTextAction(promoCode: String) {
            homeViewModel.trackPixelCoroutine(promoCode)
        }

        override fun onSectionAction(slug: String) {
            navController.navigate(AppDirections.ChefWrapperDirections().setSlug(slug))
        }

        override fun showPair(url: String, section: String) {
            ShoppingTracking.openProduct(section, OpenProductSource.CATEGORY)

            handleDeepLink(url)
        }

        // A null announcement is ignored. The texts are resolved against the current context, and
        // the main content falls back to an empty string, so it is never null.
        override fun onAnnouncementClicked(data: Announcement?) {
            if (data == null) return
            val title = data.title?.resolveText(requireContext())
            val contentTitle = data.content.resolveText(requireContext()).orEmpty()
            val secondaryContentTitle = data.additionalContent?.resolveText(requireContext())
            val buttonText = data.button?.buttonText?.resolveText(requireContext())
            val buttonLink = data.button?.buttonLink
            // Navigates only while the current destination is the homepage itself. A second click,
            // made after another screen is already on top, therefore does not navigate again.
            getLazyNavController()?.currentDestination?.id
                ?.takeIf { id -> id == R.id.homepageFragment }?.let {
                    AnnouncementDetailArguments(
                        title = title,
                        content = contentTitle,
                        additionalContent = secondaryContentTitle,
                        buttonText = buttonText,
                        buttonLink = buttonLink
                    )
                }
                ?.let { getLazyNavController()?.navigate(ToAnnouncementDetailAction(it)) }
        }

        override fun onButtonLinkClicked(deeplink: String) {
            handleDeepLink(deeplink)
        }

        override fun showText(deeplink: String) {
            handleDeepLink(deeplink)
        }

        override fun onPreferencesChanged(data: UserPreferencesData) {
            // Each option is copied with copy(), so the navigation arguments hold their own option
            // instances rather than those in data.
            val arguments = HomepagePrefrencesArguments(
                data.title,
                data.image,
                data.filled,
                data.mode,
                data.type,
                data.options.map { it.copy() }
            )
            // Skipped entirely when the lazy nav controller returns null.
            getLazyNavController()?.let { NavigationUtils.navigateIfPossible(it, ToUserPreferencesAction(arguments)) }
        }

        override fun onPreferencesSkipped() {
            NavigationUtils.navigateIfPossible(
                findNavController(),
                ActionOnlyNavDirections(R.id.toUserPreferencesQuestionnaireOverlay)
            )
        }

        override fun onPositionChanged(sectionId: Int) {
            NavigationUtils.navigateIfPossible(findNavController(), ToUserPreferencesQuestionnaireAction(sectionId))
        }

        override fun showItem(orderId: Long) {
            // The complaint screen receives the order id under the key "orderId".
            navController.navigate(
                R.id.toComplaint,
                bundleOf("orderId" to orderId)
            )
        }

        override fun onSectionRetry() {
            homeViewModel.handleShowSundaySale()
        }

        override fun onSectionRefresh() {
            // Logs a premium click attributed to the homepage section before opening the premium
            // screen.
            AnalyticsTracker.trackPremiumClickDefault(PageSection.HOMEPAGE)
            navController.navigate(AppDirections.toPremium())
        }

        override fun onQueryChanged(deeplink: String) {
            handleDeepLink(deeplink)
        }

        override fun onStringAction(deeplink: String?) {
            // A null deep link is ignored.
            deeplink?.let { handleDeepLink(it) }
        }

        override fun onTextPair(deeplink: String, slug: String?) {
            // The slug is logged as a pixel only when it is present. The deep link is handled in
            // both cases.
            slug?.let { homeViewModel.trackPixelCoroutine(it) }
            handleDeepLink(deeplink)
        }

        override fun onAnnouncementViewed(view: View, data: Announcement) {
        }

        override fun onItemSelected(action: ProductQuantityData) {
            // Tags the quantity change with homepage cart source and screen id before building the
            // cart URI. A null URI opens nothing.
            val uri = action.copy(cartSource = CartSource.Hp, screenId = ScreenId.Homepage).buildCartUri()
            if (uri != null) {
                openDeepLink(fallbackFlag = true, uri = uri)
            }
        }

        override fun updateQuantity(
            productId: Long,
            info: MonetizationInfo?,
            isOrganic: Boolean
        ) {
            // Logs a SHOW monetization event, passing the caller's organic flag through unchanged.
            trackMonetizationEvent(
                type = MonetizationEvent.Type.SHOW,
                productId = productId,
                info = info,
                isOrganic = isOrganic
            )
        }

        override fun onProductSelected(
            sectionId: Long,
            info: MonetizationInfo?,
        ) {
        }

        override fun openDetail(item: ProductAddData) {
            // The ADD_TO_CART event is logged as non-organic before the view model adds the piece.
            trackMonetizationEvent(
                type = MonetizationEvent.Type.ADD_TO_CART,
                productId = item.productId,
                info = item.monetizationInfo,
                isOrganic = false
            )
            homeViewModel.addPieceToCartCoroutine(item)
        }

        override fun openSheet(data: ProductRemoveData) {
            homeViewModel.removePieceFromCartCoroutine(data)
        }

        override fun onItemClick(reservationId: Long) {
            // The reservation id is passed to the view model to close that order-rating card.
            homeViewModel.closeOrderRatingCoroutine(reservationId)
        }

        // Keeps the state of each resource (Success, Processing or Error) and converts only its
        // data to view data tagged with this product's impression id. Null data stays null, and
        // Error keeps its source, message and type.
        override fun loadProduct(info: ProductInfo): LiveData<Resource<ProductViewData>> =
            homeViewModel.getProductDetail(info.productId).map { resource ->
                when (resource) {
                    is Resource.Success -> Resource.Success(
                        resource.data?.let { it.toProductViewData(info.impressionId) }
                    )
                    is Resource.Processing -> Resource.Processing(
                        resource.data?.let { it.toProductViewData(info.impressionId) }
                    )
                    is Resource.Error -> Resource.Error(
                        resource.source,
                        resource.message,
                        resource.data?.let { it.toProductViewData(info.impressionId) },
                        resource.type
                    )
                }
            }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registers for results returned to this navigation target. Each result delivered is
        // submitted to the view model as the user's preferences.
        observeResult(HomepagePreferencesSubmitTarget(), findNavController()) { dto ->
            homeViewModel.submitUserPreferencesCoroutine(dto)
        }
    }

    /**
     * Inflates without attaching to the container, since the fragment manager adds the returned
     * root itself, and keeps the binding for later access.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ScreenHomepageBinding.inflate(inflater, container, false).let {
        _binding = it
        it.root
    }

    override fun onDestroyView() {
        // Detaches the long-lived adapter from the RecyclerView while the binding is still
        // readable. The adapter outlives the view, so this releases it from the destroyed view
        // hierarchy.
        binding.homepageContent.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the homepage is reloaded each time the screen returns to the
        // foreground.
        homeViewModel.loadHomepage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Links the toolbar to this fragment's navigation controller once the view exists.
        setupToolbarNavigation(binding.appBar.toolbar, findNavController())
    }

    /**
     * Needs the view to exist, because it reads through the binding.
     */
    fun showTutorial(page: TutorialPage?) {
        val supportView = binding.collapsingLayout.scrollable.timeSlots
        // Only tutorial is replaced, and every other model field is kept. A null page is
        // stored as is.
        supportView.model = supportView.model.copy(tutorial = page)
    }

    /**
     * Builds a homepage-context monetization event for one product. The product id is sent as a
     * string.
     */
    fun trackMonetizationEvent(
        type: MonetizationEvent.Type,
        productId: Long,
        info: MonetizationInfo?,
        isOrganic: Boolean,
    ) {
        // When info is null, the impression id, position and story id are all sent as null.
        val impressionId = info?.impressionID
        val context = MonetizationEvent.Context(MonetizationEvent.Context.ContextType.HOMEPAGE, null)
        val item = MonetizationEvent.Item(
            MonetizationEvent.Item.ItemType.PRODUCT,
            productId.toString(),
            info?.position,
            info?.storyId
        )

        // The organic flag is passed to the logger separately from the event itself.
        TrackingEventLogger.track(MonetizationEvent(type, context, null, item, impressionId), isOrganic)
    }
}
