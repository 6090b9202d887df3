/*
 * Shows one product's detail screen. It binds the view model's state to an image strip, a tabbed
 * pager of info, related-product and recipe sections, the price block and two sets of cart
 * buttons: the expanded set and the collapsed mini bar. Taps reach CartListener,
 * productDetailListener and small click-listener classes that receive the fragment. These ask the
 * view model to add or remove items, navigate by nav action or cart URI, and log monetization
 * events. The fields productDetail, currentCartState, addCount and tooltipBalloon are shared
 * between these handlers, and most handlers return early while the product or cart state is still
 * null. The binding is set in onCreateView, wired in onViewCreated, and the tab mediator and the
 * image-indicator observer are released in onDestroyView.
 */
package cz.ixlatia.app.ui.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.transition.TransitionInflater
import com.google.android.material.tabs.TabLayoutMediator
import com.sezamo.app.R
import com.skydoves.balloon.Balloon
import cz.ixlatia.app.AppNavDirections
import cz.ixlatia.app.AppDirections
import cz.ixlatia.app.ui.BaseScreen
import cz.ixlatia.app.ui.product.adapters.tabs.productInfo.ProductImageAdapter
import cz.ixlatia.app.ui.shoppinglists.addtolist.AddToListBundleKey
import cz.ixlatia.app.ui.utils.PriceTextFormatter.formatPrice
import cz.ixlatia.app.utils.observeResult
import cz.ixlatia.app.vm.PaymentUriViewModel
import cz.ixlatia.app.vm.favorite.FavoriteLoadingViewModel
import cz.ixlatia.app.vm.product.ProductCartInfo
import cz.ixlatia.app.vm.product.ProductDetailSection
import cz.ixlatia.app.vm.product.ProductDetailShowMoreLessState
import cz.ixlatia.app.vm.product.ProductDetailViewModel
import cz.ixlatia.app.vm.product.ProductDetailListItem
import cz.ixlatia.app.vm.product.RecipeOfProductItem
import cz.ixlatia.app.vm.product.SameBrandProductItem
import cz.ixlatia.app.vm.product.SimilarProductItem
import cz.ixlatia.common.DividerDecoration
import cz.ixlatia.common.currencySymbolOrCzk
import cz.ixlatia.common.wrapEvent
import cz.ixlatia.common.observeData
import cz.ixlatia.common.setVisible
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.model.CartState
import cz.ixlatia.domain.model.Image
import cz.ixlatia.domain.model.PriceExtended
import cz.ixlatia.domain.model.PriceType
import cz.ixlatia.domain.model.category.SubCategoryListItem
import cz.ixlatia.domain.model.homepage.ProductInfo
import cz.ixlatia.domain.model.product.Freshness
import cz.ixlatia.domain.model.product.ProductPrice
import cz.ixlatia.domain.model.product.TooltipType
import cz.ixlatia.domain.model.tracking.MonetizationEvent
import cz.ixlatia.tracking.TrackingEventLogger

import kotlinx.coroutines.flow.update

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import app.analytics.AnalyticsTracker
import app.analytics.EventExtras
import app.analytics.PageSection
import app.analytics.ScreenId
import app.analytics.ScreenView
import cz.ixlatia.domain.model.abtest.PricingVariantEnum
import product.data.ProductAddData
import product.data.ProductClickData
import product.data.ProductQuantityData
import product.data.ProductRemoveData
import product.data.ProductViewData
import cartdata.buildCartUri
import databinding.ScreenProductDetailBinding
import app.deeplink.DeeplinkRegistry
import app.deeplink.QueryParam
import extensions.observe
import tracking2.MonetizationInfo
import app.model.product.ProductDetailVo
import xn.ProductExpandedData
import app.productdetail.ProductDetailAdapter
import app.ui.scale.ImageScale
import app.ui.scale.TooltipFactory

class ProductDetailFragment : BaseScreen() {

    /**
     * Assigned in onCreateView. Every helper that touches views relies on it, so it must not be
     * read before the view exists.
     */
    lateinit var binding: ScreenProductDetailBinding

    /**
     * Counts calls to CartListener.addToCart and is never reset here. showTooltip matches it
     * against tooltip trigger amounts, and showQuantityPicker hands it to viewModel.updateCount.
     */
    var addCount = 0

    /**
     * Filled from navArgs.impressionId in onCreate. It is sent as the impressionID of every
     * ADD_TO_CART monetization event logged by this screen.
     */
    var sourceCategoryId: String? = null

    var isPremiumUser = false

    /**
     * Cart state read by the crate handlers. Without it, neither addCrateToCart nor the crate
     * tooltip callback can compute the amount needed to fill a crate.
     */
    var currentCartState: CartState? = null

    /**
     * Loaded product. The cart handlers, the favorite toggle, the last-minute button and
     * getMaxAmount all return early or return 0 while it is null.
     */
    var productDetail: ProductDetailVo? = null

    /**
     * The single balloon slot. showTooltip and showCartBalloon only replace it while it is not
     * showing, and showBalloon displays whatever it currently holds.
     */
    var tooltipBalloon: Balloon? = null

    /**
     * Created in onViewCreated and detached in onDestroyView, so a recreated view never has two
     * mediators attached to the tab strip.
     */
    var tabMediator: TabLayoutMediator? = null

    var lastCartView: View? = null

    val navArgs by navArgs<ProductDetailFragmentArgs>()

    val paymentUriViewModel by activityViewModel<PaymentUriViewModel>()
    val favoriteLoadingViewModel by activityViewModel<FavoriteLoadingViewModel>()
    /**
     * The view model is keyed by product, sale, source category and parent cart source from the
     * navigation arguments. The two activityViewModel instances above are shared with the hosting
     * activity.
     */
    val viewModel by viewModel<ProductDetailViewModel> {
        parametersOf(navArgs.productId, navArgs.saleId, navArgs.sourceCategoryId, navArgs.parentCartSource)
    }

    /**
     * lazy is needed because property initializers run in declaration order. productDetailListener
     * is declared further down, so eager construction here would capture it before it is set.
     */
    val productInfoAdapter by lazy {
        ProductImageAdapter(productDetailListener)
    }
    val productBadgesAdapter by lazy { ProductComponentFactory.create() }
    /**
     * Despite its name, this adapter holds the ProductSection tabs submitted by setupTabs and
     * backs prodDetailContentPager, not the image strip.
     */
    val imagePagerAdapter by lazy {
        ProductDetailAdapter(productDetailListener, productDetailSource)
    }

    val cartListener = CartListener()

    inner class CartListener {
        // Tops the cart up to the next full crate, using the first tooltip's crate size. Example:
        // size 6 and 4 in the cart gives 6 - 4 % 6 = 2, so the cart reaches 6. With 0 or 6 already
        // in the cart it adds a full 6. Nothing happens unless the first tooltip is sold by crate.
        fun addCrateToCart(view: View) {
            val productDetail = productDetail ?: return
            val cartState = currentCartState ?: return
            val tooltip = productDetail.toolTips.firstOrNull() ?: return
            if (!tooltip.isSoldByCrate) return

            if (viewModel.mutableState.value.canAddToCart) {
                trackMonetizationEvent(
                    productId = viewModel.productId,
                    monetizationEventType = MonetizationEvent.Type.ADD_TO_CART,
                    monetizationInfo = MonetizationInfo(
                        impressionID = sourceCategoryId
                    )
                )
                // Fills the cart amount up to the next full crate
                viewModel.addCurrentProductToCart(tooltip.size - cartState.amount % tooltip.size)
            } else {
                // When canAddToCart is false, nothing is added and a different-sale-type balloon
                // is anchored to the tapped view instead.
                showCartBalloon(view)
            }
        }

        fun addToCart(view: View) {
            productDetail ?: return
            // Counted before the canAddToCart check, so a blocked attempt still advances the
            // tooltip trigger count.
            addCount += 1
            if (viewModel.mutableState.value.canAddToCart) {
                trackMonetizationEvent(
                    productId = viewModel.productId,
                    monetizationEventType = MonetizationEvent.Type.ADD_TO_CART,
                    monetizationInfo = MonetizationInfo(
                        impressionID = sourceCategoryId
                    )
                )
                viewModel.addCurrentProductToCart(1)
            } else {
                showCartBalloon(view)
            }
            // Passing false means only a tooltip whose triggerAmount equals the new addCount can
            // appear.
            showTooltip(view, false)
        }

        fun showSimilarProducts(view: View) {
            // Reads the view model state rather than the productDetail field, so it works as soon
            // as the state holds a product.
            val productDetail = viewModel.state.value.product ?: return

            val extras = mutableMapOf<QueryParam, String>()
            extras[QueryParam.CATEGORY_ID] = "${productDetail.mainCategoryId}"
            extras[QueryParam.CATEGORY_TYPE] = "normal"
            // Builds a category deeplink for the product's main category. If one is produced, it
            // is posted through the activity-scoped PaymentUriViewModel and this screen is left.
            // Nothing happens when createByType or its uri is null.
            DeeplinkRegistry.createByType(2, extras)?.uri?.let {
                paymentUriViewModel.postUri(false, it)
                navController.navigateUp()
            }
        }

        fun showQuantityPicker(view: View) {
            val uiState = viewModel.state.value
            val productDetail = uiState.product ?: return

            // The price falls back to the view model's preselected price id, the cart amount to 0
            // without cart state, and the available amount comes from getMaxAmount.
            // navigateToCartUri then replaces the cart source and screen id.
            navigateToCartUri(
                ProductQuantityData(
                    productId = productDetail.productId,
                    priceId = productDetail.priceId ?: viewModel.preselectedPriceId,
                    cartAmount = uiState.cartState?.amount ?: 0,
                    available = getMaxAmount(),
                    cartSource = viewModel.sourceId
                )
            )

            // Reports the running addCount after the picker navigation has been requested, then
            // stores the view that opened the picker.
            viewModel.updateCount(addCount)

            lastCartView = view
        }
    }

    /**
     * Callback object handed to both adapters. It turns item taps in the lists and tabs into
     * navigation, cart changes and tracking.
     */
    val productDetailListener = object : ProductScreen {
        override fun onTextSelected(text: String?) {
            if (text != null) {
                navController.navigate(AppNavDirections.actionToWeb(text))
            }
        }

        override fun onSubCategorySelected(data: SubCategoryListItem) {
            val extras = hashMapOf(QueryParam.CATEGORY_ID to "${data.id}")
            // Posts a category deeplink and pops back to mainContent, keeping that destination
            // because inclusive is false. Nothing happens when no URI is built.
            DeeplinkRegistry.createByType(2, extras)?.uri?.let {
                paymentUriViewModel.postUri(false, it)
                navController.popBackStack(R.id.mainContent, false)
            }
        }

        override fun onItemSelected(productQuantityData: ProductQuantityData) {
            navigateToCartUri(productQuantityData)
        }

        override fun onRecipeClicked(id: Long) {
            navController.navigate(
                AppDirections.ChefWrapperDirections()
                    .setRecipeId(id)
                    .setRootChefWrapper(false)
            )
        }

        override fun onSectionRefresh() {
            openPremiumScreen()
        }

        override fun showMessage(message: String?) = Unit

        override fun onProductEvent(pharmacyLeafletInfo: ProductDetailListItem.PharmacyInfoItem) {
            // Leaflets without a url are ignored. A null or blank text falls back to the default
            // leaflet title string.
            pharmacyLeafletInfo.url?.let { url ->
                val title = pharmacyLeafletInfo.text.takeIf { title ->
                    !title.isNullOrBlank()
                } ?: getString(R.string.product_detail_desc_title_leaflet)

                val bundle = Bundle()
                bundle.putString("documentUrl", url)
                bundle.putString("documentTitle", title)
                navController.navigate(R.id.toDocumentViewer, bundle, null, null)
            }
        }

        override fun openDetail(productAddData: ProductAddData) {
            viewModel.addProduct(
                productAddData.productId,
                productAddData.priceId,
                productAddData.count
            )
        }

        override fun onItemClick(view: View, item: Image?) {
            val image = item as Image
            val currentDestination = navController.currentDestination
            // Navigates only while this screen is the current destination, so a tap that arrives
            // after navigation has already left is dropped. The normal image url is preferred over
            // the large one.
            if (currentDestination?.id == R.id.productDetail) {
                val imageUrl = image.imageUrl ?: image.imageLargeUrl
                if (imageUrl != null) {
                    val title = binding.toolbar.title.toString()
                    val bundle = Bundle()
                    bundle.putString("imageUrl", imageUrl)
                    bundle.putString("title", title)
                    navController.navigate(R.id.toProductImage, bundle, null, null)
                }
            }
        }

        // Only logs a SHOW monetization event for the given product. isBannerSupported is not
        // used.
        override fun updateQuantity(
            productId: Long,
            monetizationInfo: MonetizationInfo,
            isBannerSupported: Boolean
        ) {
            trackMonetizationEvent(productId, MonetizationEvent.Type.SHOW, monetizationInfo)
        }

        override fun onProductStateChanged(data: ProductDetailSection, isExpanded: Boolean) {
            val mutableUiState = viewModel.mutableState
            // Flips only the tapped section's flag and keeps the other one. Example: DESCRIPTION
            // with isExpanded true on state (false, true) gives (true, true).
            mutableUiState.update { state ->
                state.copy(
                    showMoreLessState = when (data) {
                        ProductDetailSection.DESCRIPTION -> ProductDetailShowMoreLessState(isExpanded, state.showMoreLessState.ingredientsExpanded)
                        ProductDetailSection.INGREDIENTS -> ProductDetailShowMoreLessState(state.showMoreLessState.descriptionExpanded, isExpanded)
                    }
                )
            }
            // Second update: it sets the scroll target to the section title's string resource id
            // converted to Long and wrapped with wrapEvent.
            mutableUiState.update { state ->
                val titleRes = when (data) {
                    ProductDetailSection.DESCRIPTION -> R.string.product_detail_description_title_description
                    ProductDetailSection.INGREDIENTS -> R.string.product_detail_composition_title_ingredients
                }
                state.copy(infoItemIdToScrollTo = titleRes.toLong().wrapEvent())
            }
        }

        override fun showDialog(productAddData: ProductClickData) {
            // Opens another product detail. The priceId becomes the sale id only when present, and
            // the impression id is copied from the click's monetization info.
            val direction = AppDirections.ToProductDetailDirections(productAddData.productId)
            productAddData.priceId?.let { direction.setSaleId(it.toLong()) }
            direction.setImpressionId(productAddData.monetizationInfo?.impressionID)
            navController.navigate(direction)
        }

        override fun openSheet(productRemoveData: ProductRemoveData) {
            viewModel.removeProduct(
                productRemoveData.productId,
                productRemoveData.priceId,
                productRemoveData.count
            )
        }

        // Toggles the favorite state of the product on this screen through the view model.
        // productId and monetizationInfo are not used.
        override fun onProductSelected(productId: Long, monetizationInfo: MonetizationInfo?) {
            viewModel.toggleFavoriteState()
        }

        override fun onProductRemoved(productId: Long) = Unit
    }

    /**
     * Feeds the pricing variant and per-product data to ProductDetailAdapter. getImpressionId
     * returns null for every id.
     */
    val productDetailSource = object : ProductViewHost {
        override fun getPricingVariant(): LiveData<PricingVariantEnum> {
            return viewModel.itemSource
        }

        override fun getImpressionId(id: Long): String? {
            return null
        }

        override fun loadProduct(info: ProductInfo): LiveData<Resource<ProductViewData>> {
            val productId = info.productId
            // Loads each product as type "normal". The flow is turned into LiveData and each
            // Resource is mapped by ImpressionResourceMapper built with the requested info.
            val productLiveData = viewModel.getProductDetail(productId, type = "normal")
                .asLiveData()
                .map(ImpressionResourceMapper(info))
            return productLiveData
        }
    }

    fun openPremiumScreen() {
        // The premium click is tracked before navigating, so every entry point that calls this
        // method is counted the same way.
        AnalyticsTracker.trackPremiumClickDefault(location = PageSection.PRODUCT_DETAIL)
        navController.navigate(AppDirections.toPremium())
    }

    fun navigateToCartUri(productQuantityData: ProductQuantityData) {
        // Whatever cart source and screen id the caller passed are replaced with this product's
        // detail source and screen. When buildCartUri returns null, no navigation happens.
        val uri = productQuantityData.copy(
            cartSource = CartSource.ProductDetail(viewModel.productId),
            screenId = ScreenId.ProductDetail
        )
            .buildCartUri()
        uri?.let { nonNullUri ->
            findNavController().navigate(nonNullUri)
        }
    }

    /**
     * A product in stock or open for pre-order can be bought; null is never purchasable.
     */
    fun isPurchasable(productDetailVo: ProductDetailVo?): Boolean {
        if (productDetailVo == null) {
            return false
        }
        return productDetailVo.isAvailable ||
                productDetailVo.isPreOrderEnabled
    }

    override fun layoutRes(): Int? = R.layout.screen_product_detail

    override fun trackScreen() {
        // Runs on every productData emission for the view's lifetime. Each one notifies tracker
        // listeners with the item id and name and records a screen view titled with the product
        // name.
        viewModel.productData.observeData(viewLifecycleOwner) { productDetail ->
            val screenId = ScreenId.ProductDetail
            val screenTitle = productDetail.name
            AnalyticsTracker.notifyListeners(
                screenId,
                this,
                EventExtras(
                    hashMapOf<String, Any?>(
                        "itemId" to productDetail.productId,
                        "screenTitle" to screenTitle
                    )
                )
            )
            AnalyticsTracker.trackScreenView(ScreenView(3, screenId, screenTitle))
        }
    }

    fun updateClubButtonsVisibility() {
        // Hides the club-buttons container when none of its children are visible. Example: three
        // children that are all GONE or INVISIBLE hide the container, while one VISIBLE child
        // shows it.
        val hasVisibleButtons = (0 until binding.prodDetailClubButtonsContainer.childCount).any { index ->
            binding.prodDetailClubButtonsContainer.getChildAt(index).isVisible
        }

        binding.prodDetailClubButtonsContainer.isVisible = hasVisibleButtons
    }

    /**
     * Purchasable product: a positive maxAmount wins, else maxBasketAmount, else 0 (for example
     * maxAmount 0 and maxBasketAmount 20 gives 20). Otherwise: an unlimited stock gives
     * maxBasketAmount, and a limited one gives maxAmount only when positive. A missing stock or
     * product gives 0.
     */
    fun getMaxAmount(): Int {
        val productDetail = productDetail ?: return 0
        val productStock = productDetail.currentStock

        return if (isPurchasable(productDetail)) {
            productStock?.maxAmount?.takeIf { stock -> stock > 0 }
                ?: productStock?.maxBasketAmount
                ?: 0
        } else {
            productStock?.let { stock ->
                if (stock.unlimitedAmount) {
                    stock.maxBasketAmount
                } else {
                    stock.maxAmount.takeIf { amount -> amount > 0 }
                }
            } ?: 0
        }
    }

    fun showPriceInfoBalloon(view: View) {
        // Anchors a long-term-sale price explanation above the tapped view. It is used by the
        // note, the struck price and the freshness badge.
        TooltipFactory.createLongtermSalePriceTooltip(
            context = requireContext(),
            userSession = viewLifecycleOwner,
            scale = ImageScale.LARGE
        )
            .showAlignTop(view)
    }

    fun setupTabs(
        data: ProductExpandedData,
        preselectedRelatedProductId: Long?,
    ) {
        // Sections are added in a fixed order: info, related, recipes. An empty category adds no
        // tab, so tab positions shift with the data.
        val tabs = mutableListOf<ProductSection>()

        val productInfoItems = data.items
            .filterIsInstance<ProductDetailListItem>()
            .takeIf(List<ProductDetailListItem>::isNotEmpty)
        if (productInfoItems != null) {
            // Only the info section receives preselectedRelatedProductId, as its scroll target.
            tabs += ProductSection.ProductInfoSection(
                itemIdToScrollTo = preselectedRelatedProductId,
                title = getString(R.string.product_detail_tab_info),
                items = productInfoItems,
            )
        }

        // Related items are same-brand items followed by similar items, kept in that order inside
        // the tab.
        val relatedProductItems = data.items
            .filterIsInstance<SameBrandProductItem>() +
                data.items.filterIsInstance<SimilarProductItem>()
        if (relatedProductItems.isNotEmpty()) {
            tabs += ProductSection.RelatedProductsSection(
                title = getString(R.string.product_detail_tab_related),
                items = relatedProductItems,
            )
        }

        val recipes = data.items
            .filterIsInstance<RecipeOfProductItem>()
            .takeIf(List<RecipeOfProductItem>::isNotEmpty)
        if (recipes != null) {
            tabs += ProductSection.ProductRecipesSection(
                title = getString(R.string.product_detail_tab_recipes),
                items = recipes
            )
        }

        // The tab strip is shown only when more than one section has content
        binding.prodDetailPagerTabStrip.isVisible = listOf(
            data.items.filterIsInstance<ProductDetailListItem>().isNotEmpty(),
            (data.items.filterIsInstance<SameBrandProductItem>() + data.items.filterIsInstance<SimilarProductItem>()).isNotEmpty(),
            data.items.filterIsInstance<RecipeOfProductItem>().isNotEmpty()
        ).count { it } > 1
        // Submitting the list updates the pager, and the mediator attached in onViewCreated takes
        // its tab titles from this list.
        imagePagerAdapter.submitList(tabs)
    }

    /**
     * No-op while addCount is 0 or the state has no product. With isNew true it takes the first
     * SAME_DAY_DELIVERY_DISCOUNT tooltip whose triggerAmount is at most addCount. Otherwise it
     * takes the first tooltip whose triggerAmount equals addCount.
     */
    fun showTooltip(view: View, isNew: Boolean) {
        val addCount = addCount.takeIf { count -> count > 0 } ?: return
        val productDetail = viewModel.mutableState.value.product ?: return

        val tooltip = productDetail.toolTips
            .find { tooltip ->
                if (isNew) {
                    tooltip.triggerAmount <= addCount &&
                            tooltip.type == TooltipType.SAME_DAY_DELIVERY_DISCOUNT
                } else {
                    tooltip.triggerAmount == addCount
                }
            }
            ?.takeIf { tooltip ->
                when (tooltip.type) {
                    // A crate tooltip is kept only when the count sits at the trigger within the
                    // crate and the next full crate fits the stock limit. Example: size 6, trigger
                    // 4, addCount 4, maxAmount 10 gives 4 % 6 = 4 and 4 + 6 - 4 = 6 <= 10, so it
                    // is shown. With maxAmount 5 it is dropped.
                    TooltipType.CRATES -> {
                        val crate = tooltip.size
                        val threshold = tooltip.triggerAmount
                        val maxInCart = productDetail.currentStock?.maxAmount ?: 0
                        (addCount % crate == threshold) && (addCount + crate - addCount % crate <= maxInCart)
                    }

                    TooltipType.SAME_DAY_DELIVERY_DISCOUNT -> {
                        true
                    }

                    else -> false
                }
            }
            ?.takeIf { tooltipBalloon?.isShowing != true }
            ?: return

        tooltipBalloon = TooltipFactory.createButtonTooltip(
            context = requireContext(),
            userSession = viewLifecycleOwner,
            scale = ImageScale.MEDIUM,
            text = tooltip.message,
            callback = if (tooltip.actionable && tooltip.type == TooltipType.CRATES) {
                { linkView: View ->
                    if (this.productDetail != null) {
                        val cartState = currentCartState
                        if (cartState != null) {
                            if (viewModel.mutableState.value.canAddToCart) {
                                trackMonetizationEvent(
                                    productId = viewModel.productId,
                                    monetizationEventType = MonetizationEvent.Type.ADD_TO_CART,
                                    monetizationInfo = MonetizationInfo(
                                        impressionID = sourceCategoryId
                                    )
                                )
                                viewModel.addCurrentProductToCart(
                                    tooltip.size - cartState.amount % tooltip.size
                                )
                            } else {
                                showCartBalloon(linkView)
                            }
                        }
                    }
                }
            } else {
                null
            },
            title = when (tooltip.type) {
                TooltipType.SAME_DAY_DELIVERY_DISCOUNT -> "tooltipSameDayDeliveryDiscount"
                else -> "tooltip"
            },
        )

        tooltipBalloon?.let {
            showBalloon(view)
        }
    }

    fun showCartBalloon(view: View) {
        if (tooltipBalloon?.isShowing != true) {
            // Creates a fresh balloon only when none is showing. If one is showing, that balloon
            // stays and no new one is shown.
            tooltipBalloon = TooltipFactory.createDifferentSaleTypeTooltip(
                context = requireContext(),
                userSession = viewLifecycleOwner,
                scale = ImageScale.MEDIUM
            )
            showBalloon(view)
        }
    }

    fun showBalloon(view: View) {
        // The collapsed mini add button gets its balloon below it, and every other anchor gets it
        // above.
        when (view.id) {
            R.id.prodAddToCartCollapsed -> tooltipBalloon?.showAlignBottom(view)
            else -> tooltipBalloon?.showAlignTop(view)
        }
    }

    fun trackMonetizationEvent(
        productId: Long,
        monetizationEventType: MonetizationEvent.Type,
        monetizationInfo: MonetizationInfo,
    ) {
        // Maps the cart source the screen was opened from to a tracking context. The three
        // homepage sources collapse to HOMEPAGE, and any source not listed becomes GENERAL.
        val source = viewModel.sourceId
        val contextType = when (source) {
            CartSource.HpSales,
            CartSource.Hp,
            CartSource.HpPriceOfDay -> MonetizationEvent.Context.ContextType.HOMEPAGE

            CartSource.Cart -> MonetizationEvent.Context.ContextType.CART
            is CartSource.Category -> MonetizationEvent.Context.ContextType.CATEGORY
            CartSource.Favorite -> MonetizationEvent.Context.ContextType.FAVORITES
            CartSource.Search -> MonetizationEvent.Context.ContextType.SEARCH_RESULTS
            is CartSource.ProductDetail -> MonetizationEvent.Context.ContextType.PRODUCT_DETAIL
            else -> MonetizationEvent.Context.ContextType.GENERAL
        }
        // The context and component ids are sent as null, and the item id is the product id as a
        // decimal string.
        TrackingEventLogger.track(
            eventData = MonetizationEvent(
                eventType = monetizationEventType,
                context = MonetizationEvent.Context(type = contextType, id = null),
                component = MonetizationEvent.Component(type = MonetizationEvent.Component.ComponentType.PRODUCT_DETAIL, id = null),
                item = MonetizationEvent.Item(
                    type = MonetizationEvent.Item.ItemType.PRODUCT,
                    id = productId.toString(),
                ),
                impressionId = monetizationInfo.impressionID
            ),
            visitorIdOverride = false
        )
    }

    /**
     * Values 1 to 4 show exactly one of the add, add/remove, similar or premium mini layouts. Any
     * other value hides all four.
     */
    fun showCartState(visibleView: Int) {
        binding.cartButtonsMiniInclude.addLayout.root.isVisible = visibleView == 1
        binding.cartButtonsMiniInclude.addRemoveLayout.root.isVisible = visibleView == 2
        binding.cartButtonsMiniInclude.similarLayout.root.isVisible = visibleView == 3
        binding.cartButtonsMiniInclude.premiumLayout.root.isVisible = visibleView == 4
    }

    /**
     * Shows the cart buttons that fit the product: premium for a premium-only product and a
     * non-premium user, similar products for one that can't be bought, add/remove with the count
     * once it is in the cart, else add.
     */
    fun handleAdditionalProductInfo(cartInfo: ProductCartInfo) {
        val product = cartInfo.product ?: return
        val amount = cartInfo.cartState?.amount ?: 0
        // Order matters: the premium check runs first, so a premium-only product shown to a
        // non-premium user gets the premium button even when it cannot be bought.
        val visibleView = when {
            product.premiumOnly && !product.isUserPremium -> 4
            !isPurchasable(product) -> 3
            amount > 0 -> 2
            else -> 1
        }
        showCartState(visibleView)
        // The mini counter is written even while hidden, so it is already current when the
        // add/remove layout appears.
        binding.cartButtonsMiniInclude.addRemoveLayout.pieceCountCollapsed.text = amount.toString()
        with(binding.productDetailCollapsingInclude.cartButtons) {
            // The expanded add button stays visible both before and after the product is in the
            // cart. remove and the count appear only once the amount is above 0.
            add.isVisible = visibleView == 1 || visibleView == 2
            remove.isVisible = visibleView == 2
            pieceCount.isVisible = visibleView == 2
            pieceCount.text = amount.toString()
            similar.isVisible = visibleView == 3
            premium.isVisible = visibleView == 4
        }
    }

    /**
     * Fills the four price slots. A discount applies only when discountPricing has a price and its
     * type is not NORMAL; otherwise the regular fallback at the end runs. Inside a discount,
     * unit-price mode, multipack with cart state, and every other discount each lay the slots out
     * differently.
     */
    fun bindPrices(
        productData: PriceExtended?,
        currencyCode: String?,
        discountPricing: ProductPrice?,
        showUnitPrice: Boolean,
        cartState: CartState?,
        freshness: Freshness,
    ) {
        var hasData = false

        val pricesView = binding.productDetailCollapsingInclude.prodDetailPricesContainer
        val primaryLeft = pricesView.prodItemPricePrimaryLeft
        // Strike-through is reset on all four slots on every bind, so a layout from an earlier
        // state never leaves a stale crossed-out price.
        primaryLeft.strikeThroughEnabled = false
        val primaryRight = pricesView.prodItemPricePrimaryRight
        primaryRight.strikeThroughEnabled = false
        val secondaryLeft = pricesView.prodItemPriceSecondaryLeft
        secondaryLeft.strikeThroughEnabled = false
        val secondaryRight = pricesView.prodItemPriceSecondaryRight
        secondaryRight.strikeThroughEnabled = false

        discountPricing?.let { pricing ->
            pricing.price?.takeIf { pricing.type != PriceType.NORMAL }?.let { discounted ->
                hasData = true
                // Unit-price mode shows the approximate discounted price with the regular unit
                // price struck through on the left. For a silent promo the struck left slot is
                // hidden.
                if (showUnitPrice) {
                    primaryLeft.isVisible = false
                    primaryRight.isVisible = true
                    secondaryLeft.isVisible = !pricing.silentPromo
                    secondaryRight.isVisible = true

                    val priceText = formatPrice(
                        requireContext(),
                        getString(R.string.product_price_prefix_aprox),
                        null,
                        discounted.price,
                        productData?.currencyCode.currencySymbolOrCzk,
                        currencyCode,
                        false,
                        0,
                        0,
                        true
                    )

                    val regularUnitPriceText = formatPrice(
                        requireContext(),
                        null,
                        null,
                        productData?.priceUnit ?: 0.0,
                        productData?.currencyCode.currencySymbolOrCzk,
                        currencyCode,
                        true,
                        1,
                        1,
                        false
                    )

                    val discountedUnitPriceText = formatPrice(
                        requireContext(),
                        getString(R.string.product_price_prefix_aprox),
                        null,
                        discounted.priceUnit,
                        productData?.currencyCode.currencySymbolOrCzk,
                        currencyCode,
                        false,
                        1,
                        1,
                        true
                    )

                    primaryRight.text = priceText
                    secondaryLeft.text = regularUnitPriceText
                    secondaryRight.text = discountedUnitPriceText

                    secondaryLeft.strikeThroughEnabled = true
                } else {
                    when {
                        // A multipack with a known cart state switches on the cart amount.
                        // Example: with trigger 3, an amount of 2 shows the plain regular price
                        // and regular unit price, while 3 or more shows the struck regular price
                        // next to the discounted one with the discounted unit price.
                        pricing.type == PriceType.MULTIPACK && cartState != null -> {
                            primaryLeft.isVisible = true
                            primaryRight.isVisible = true
                            secondaryLeft.isVisible = false
                            secondaryRight.isVisible = true

                            val rawUnitPrice: Double?
                            if (cartState.amount < pricing.conditions.trigger) {
                                val primaryPricePlain = formatPrice(
                                    requireContext(),
                                    null,
                                    null,
                                    productData?.price ?: 0.0,
                                    productData?.currencyCode.currencySymbolOrCzk,
                                    currencyCode,
                                    false,
                                    0,
                                    0,
                                    false
                                )
                                rawUnitPrice = productData?.priceUnit

                                primaryRight.text = primaryPricePlain
                                primaryLeft.isVisible = false
                                primaryRight.isVisible = true
                                primaryLeft.strikeThroughEnabled = false
                            } else {
                                val noteStr = getString(R.string.note_star)

                                val primaryString = formatPrice(
                                    requireContext(),
                                    null,
                                    if (pricing.type == PriceType.LONG_TERM_ACTION) {
                                        noteStr
                                    } else {
                                        null
                                    },
                                    productData?.price ?: 0.0,
                                    productData?.currencyCode.currencySymbolOrCzk,
                                    currencyCode,
                                    true,
                                    0,
                                    0,
                                    false
                                )

                                val secondaryString = formatPrice(
                                    requireContext(),
                                    null,
                                    null,
                                    discounted.price,
                                    productData?.currencyCode.currencySymbolOrCzk,
                                    currencyCode,
                                    false,
                                    0,
                                    0,
                                    true
                                )

                                rawUnitPrice = discounted.priceUnit

                                primaryLeft.text = primaryString
                                primaryRight.text = secondaryString
                                primaryLeft.isVisible = true
                                primaryRight.isVisible = true
                                primaryLeft.strikeThroughEnabled = true
                            }

                            rawUnitPrice?.let {
                                val formattedUnitPrice = formatPrice(
                                    requireContext(),
                                    null,
                                    null,
                                    it,
                                    productData?.currencyCode.currencySymbolOrCzk,
                                    currencyCode,
                                    true,
                                    1,
                                    1,
                                    true
                                )
                                secondaryRight.text = formattedUnitPrice
                            }

                            secondaryLeft.text = null
                            secondaryLeft.isVisible = false
                            // The unit-price slot is hidden when the chosen unit price is null, so
                            // no blank or stale line remains.
                            secondaryRight.isVisible = rawUnitPrice != null
                        }

                        else -> {
                            // Every other discount shows the regular price struck through on the
                            // left, with a star note for LONG_TERM_ACTION, hidden for a silent
                            // promo. The discounted price goes on the right and the discounted
                            // unit price below it.
                            primaryLeft.isVisible = !pricing.silentPromo
                            primaryRight.isVisible = true
                            secondaryLeft.isVisible = false
                            secondaryRight.isVisible = true

                            val noteStr = getString(R.string.note_star)

                            val primaryLeftText = formatPrice(
                                requireContext(),
                                null,
                                if (pricing.type == PriceType.LONG_TERM_ACTION) {
                                    noteStr
                                } else {
                                    null
                                },
                                productData?.price ?: 0.0,
                                productData?.currencyCode.currencySymbolOrCzk,
                                currencyCode,
                                true,
                                0,
                                0,
                                false
                            )

                            val secondaryPricePlain = formatPrice(
                                requireContext(),
                                null,
                                null,
                                discounted.price,
                                productData?.currencyCode.currencySymbolOrCzk,
                                currencyCode,
                                false,
                                0,
                                0,
                                true
                            )

                            val primaryPricePerUnit = formatPrice(
                                requireContext(),
                                null,
                                null,
                                discounted.priceUnit,
                                productData?.currencyCode.currencySymbolOrCzk,
                                currencyCode,
                                true,
                                1,
                                1,
                                true
                            )

                            primaryLeft.text = primaryLeftText
                            primaryRight.text = secondaryPricePlain
                            secondaryRight.text = primaryPricePerUnit
                            primaryLeft.strikeThroughEnabled = true

                            secondaryLeft.text = null
                        }
                    }
                }
            }
        }

        // Regular fallback: only the plain price and unit price. The approximate prefix is added
        // only in unit-price mode, and missing data is formatted as 0.0.
        if (!hasData) {
            primaryLeft.isVisible = false
            primaryRight.isVisible = true
            secondaryLeft.isVisible = false
            secondaryRight.isVisible = true

            val aproxPrefix = getString(R.string.product_price_prefix_aprox)

            val primaryText = formatPrice(
                requireContext(),
                if (showUnitPrice) aproxPrefix else null,
                null,
                productData?.price ?: 0.0,
                productData?.currencyCode.currencySymbolOrCzk,
                currencyCode,
                false,
                0,
                0,
                false
            )

            val secondaryPricePerUnit = formatPrice(
                requireContext(),
                null,
                null,
                productData?.priceUnit ?: 0.0,
                productData?.currencyCode.currencySymbolOrCzk,
                currencyCode,
                false,
                1,
                1,
                false
            )

            primaryRight.text = primaryText
            secondaryRight.text = secondaryPricePerUnit
        }

        // The note line appears only for LONG_TERM_ACTION pricing, and only then does tapping the
        // struck price open the explanation balloon.
        binding.productDetailCollapsingInclude.prodDetailPricesContainer.note.setVisible(
            discountPricing?.type == PriceType.LONG_TERM_ACTION
        )

        if (discountPricing?.type == PriceType.LONG_TERM_ACTION) {
            binding.productDetailCollapsingInclude.prodDetailPricesContainer.prodItemPricePrimaryLeft.setOnClickListener {
                showPriceInfoBalloon(it)
            }
        }

        binding.productDetailCollapsingInclude.prodDetailPricesContainer.note.setText(R.string.longterm_sale_price_note)

        // Last minute requires an actual discount price plus the LAST_MINUTE type. A last-minute
        // price hides the freshness badge even when a freshness message exists.
        val isLastMinute =
            discountPricing?.price?.takeIf { discountPricing.type != PriceType.NORMAL } != null &&
                discountPricing?.type == PriceType.LAST_MINUTE

        val showFreshness = !freshness.message.isNullOrBlank() && !isLastMinute

        binding.productDetailCollapsingInclude.freshGuaranteeBadge.apply {
            this.isVisible = showFreshness
            if (showFreshness) {
                this.text = freshness.message
                this.setOnClickListener { showPriceInfoBalloon(it) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // One transition object serves both directions, so both the enter and the return
        // shared-element animation last 500 ms.
        val transition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.move)
        sharedElementEnterTransition = transition.apply {
            duration = 500L
        }
        sharedElementReturnTransition = transition.apply {
            duration = 500L
        }

        // Taken here rather than lazily, so monetization events logged from any later handler
        // already carry the impression id.
        sourceCategoryId = navArgs.impressionId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ScreenProductDetailBinding.inflate(inflater, container, false).also { binding = it }.root

    /**
     * The two adapters are fragment-level and outlive the view. Detaching the mediator and
     * unregistering the indicator observer keeps them from holding on to the destroyed view's tab
     * strip and indicator.
     */
    override fun onDestroyView() {
        tabMediator?.detach()
        productInfoAdapter.unregisterAdapterDataObserver(
            binding.productDetailImageCollapsingInclude.prodDetailImageListIndicator.adapterDataObserver
        )
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val toolbar = binding.toolbar
        // The toolbar is bound to the nav controller on every resume, with the whole graph as the
        // app bar configuration. The up indicator is applied after that call.
        NavigationUI.setupWithNavController(
            toolbar,
            findNavController(),
            AppBarConfiguration.Builder(findNavController().graph).build()
        )
        val activity = (activity as AppCompatActivity?)
        activity?.supportActionBar?.apply {
            setHomeAsUpIndicator(2131231304)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Insets are requested before the base class setup runs.
        ViewCompat.requestApplyInsets(binding.root)

        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity?)?.apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setHomeAsUpIndicator(2131231304)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        with(binding.productDetailImageCollapsingInclude) {
            prodDetailImageList.adapter = productInfoAdapter
            // The snap helper makes the image list stop on one image at a time. The indicator
            // shares that helper and follows the adapter through an observer that onDestroyView
            // unregisters.
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(prodDetailImageList)
            prodDetailImageListIndicator.attachToRecyclerView(prodDetailImageList, snapHelper)
            productInfoAdapter.registerAdapterDataObserver(prodDetailImageListIndicator.adapterDataObserver)

            prodDetailBadgesList.addItemDecoration(
                DividerDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL,
                    R.dimen.product_detail_badge_spacing
                )
            )
            prodDetailBadgesList.adapter = productBadgesAdapter

            // Ignored until a product is loaded. The loading indicator is shown through the
            // activity-scoped view model.
            prodDetailFavoriteToggle.setOnClickListener {
                if (productDetail != null) {
                    viewModel.toggleFavoriteState()
                    favoriteLoadingViewModel.showLoading()
                }
            }
            shareButton.setOnClickListener {
                // Sharing is offered only when the state carries share data. Its name is used as
                // both subject and chooser title, and its url as the text.
                viewModel.state.value.share?.let { shareData ->
                    ShareCompat.IntentBuilder(requireContext())
                        .setType("text/plain")
                        .setSubject(shareData.name)
                        .setText(shareData.url)
                        .setChooserTitle(shareData.name)
                        .startChooser()
                }
            }
        }

        binding.babyClubPriceInclude.root.run {
            foreground =
                ContextCompat.getDrawable(requireContext(), R.drawable.product_babyclub_button_background)
            setOnClickListener {
                navController.navigate(R.id.actionToBabyClub, null, null)
            }
        }

        binding.premiumPriceInclude.root.run {
            foreground = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.product_premium_button_background
            )
            setOnClickListener {
                openPremiumScreen()
            }
        }

        with(binding.productDetailCollapsingInclude) {
            premiumBanner.setOnClickListener { openPremiumScreen() }
            prodDetailLastMinute.setOnClickListener {
                // Needs both a loaded product and its current price. The price id becomes the sale
                // id of the last-minute screen.
                val productDetailData = productDetail ?: return@setOnClickListener
                val priceInfo = productDetailData.currentPrice ?: return@setOnClickListener
                val direction = ProductLastMinuteDirections(viewModel.productId)
                    .setSourceCategoryId(viewModel.categoryId)
                    .setSaleId(priceInfo.id)
                navController.navigate(direction)
            }
            prodDetailShoppingListButton.setOnClickListener {
                viewModel.addToMultipleShoppingLists()
            }
            prodDetailPricesContainer.note.setOnClickListener {
                showPriceInfoBalloon(it)
            }
        }

        // Releases any mediator left from an earlier view before the pager is rebound.
        tabMediator?.let {
            it.detach()
            tabMediator = null
        }
        val pager = binding.prodDetailContentPager
        pager.adapter = imagePagerAdapter
        // Swiping is disabled, so pages change only through the tab strip.
        pager.isUserInputEnabled = false
        // autoRefresh is true, so the tabs are rebuilt whenever setupTabs submits a new section
        // list. Titles are read from the adapter's currentList at each position.
        tabMediator = TabLayoutMediator(binding.prodDetailPagerTabStrip, pager, true) { tab, position ->
            tab.text = imagePagerAdapter.currentList[position].title
        }.apply { attach() }

        binding.appBarLayout.addOnOffsetChangedListener(ProductAppBarOffsetListener(this))

        // The expanded buttons and the mini bar each get their own click and long-click listeners.
        // Each listener receives this fragment and works on its shared state.
        with(binding.productDetailCollapsingInclude.cartButtons) {
            add.setOnClickListener(ProductAddClickListener(this@ProductDetailFragment))
            remove.setOnClickListener(CartDecrementClickListener(this@ProductDetailFragment))
            similar.setOnClickListener(ProductSimilarClickListener(this@ProductDetailFragment))
            pieceCount.setOnClickListener(ProductAmountClickListener(this@ProductDetailFragment))
            premium.setOnClickListener(OpenPremiumScreenClickListener(this@ProductDetailFragment))
            add.setOnLongClickListener(ProductLongClickListener(this@ProductDetailFragment))
            remove.setOnLongClickListener(CartAmountLongClickListener(this@ProductDetailFragment))
        }
        with(binding.cartButtonsMiniInclude) {
            addLayout.prodAddToCartCollapsed.setOnClickListener(ProductAddMiniClickListener(this@ProductDetailFragment))
            addRemoveLayout.prodAddToCartCollapsed.setOnClickListener(ProductAddMiniStepperClickListener(this@ProductDetailFragment))
            addRemoveLayout.prodRemoveFromCartCollapsed.setOnClickListener(CartDecrementMiniClickListener(this@ProductDetailFragment))
            similarLayout.prodSimilar.setOnClickListener(ProductSimilarMiniClickListener(this@ProductDetailFragment))
            addRemoveLayout.pieceCountCollapsed.setOnClickListener(ProductAmountMiniClickListener(this@ProductDetailFragment))
            addRemoveLayout.prodAddToCartCollapsed.setOnLongClickListener(AddCrateLongClickListener(this@ProductDetailFragment))
            addRemoveLayout.prodRemoveFromCartCollapsed.setOnLongClickListener(CartAmountAddLongClickListener(this@ProductDetailFragment))
        }
        // The expanded cart buttons start in the addOnly motion state until the first state
        // emission updates them.
        binding.productDetailCollapsingInclude.cartButtons.root.transitionToState(R.id.addOnly)

        // Runs once during setup, so the container reflects its children's visibility at this
        // moment.
        updateClubButtonsVisibility()
        // For each emitted state, the loading flag, the state publisher and then the error handler
        // run in that order. The error is passed through handleIfNotHandled.
        observe(viewModel.state) { uiState ->
            val onLoading = BooleanFlagLambda(this@ProductDetailFragment)
            val onState = ProductDataPublisher(this@ProductDetailFragment)
            val onError = ProductDetailErrorHandler(this@ProductDetailFragment)
            onLoading.invoke(uiState.isLoading)
            onState.invoke(uiState)
            uiState.error?.handleIfNotHandled(onError)
        }
        // When adding to a shopping list reports success, the cached detail is invalidated first
        // and then fetched again, so the screen shows the new list membership.
        observeResult(AddToListBundleKey(), findNavController()) { added ->
            if (added) {
                viewModel.invalidateProductDetail()
                viewModel.fetchProductDetail()
            }
        }
    }
}
