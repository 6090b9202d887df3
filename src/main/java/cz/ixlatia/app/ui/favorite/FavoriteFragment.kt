/*
 * Shows the favourites screen: a grid of product sections and other rows, filtered by category
 * tabs, with swipe-to-refresh and a progress bar. UI state flows from
 * FavoriteViewModel.favoriteItems into FavoriteAdapter through a lifecycle-bound collector. The
 * tab strip is built from the state's menu items and writes the chosen category back to the view
 * model. Row actions reach two objects given to the adapter. One turns clicks into deep links,
 * navigation, cart changes and monetization events; the other supplies per-product LiveData from
 * the view model. Reload requests also arrive from an activity-scoped view model, and the sort
 * dialog's result returns through navigation to setSort.
 */
package cz.ixlatia.app.ui.favorite

import app.analytics.AnalyticsEventType
import app.analytics.AnalyticsTracker
import app.analytics.EventExtras
import app.analytics.PageSection
import app.analytics.ScreenId
import app.analytics.ScreenView
import app.analytics.UiComponentType
import android.os.Bundle
import android.view.View
import cartdata.buildCartUri
import androidx.compose.animation.core.s_2
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.sezamo.app.R
import cz.ixlatia.app.AppDirections
import cz.ixlatia.app.SortDialogDirections
import cz.ixlatia.app.databinding.ScreenFavoriteBinding
import cz.ixlatia.app.ui.DeepLinkFragment
import cz.ixlatia.app.ui.categories.GridSpacingItemDecoration
import cz.ixlatia.app.ui.sort.SortSetBundler
import cz.ixlatia.app.utils.observeResult
import cz.ixlatia.app.vm.favorite.FavoriteLoadingViewModel
import cz.ixlatia.app.vm.favorite.FavoriteUiState
import cz.ixlatia.app.vm.favorite.FavoriteViewModel
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.model.component.ComponentSubtype
import cz.ixlatia.domain.model.favorite.FavoriteStructureComponent
import cz.ixlatia.domain.model.homepage.ProductInfo
import cz.ixlatia.domain.model.tracking.MonetizationEvent
import cz.ixlatia.domain.model.tutorial.TutorialType
import cz.ixlatia.tracking.TrackingEventLogger
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.shoppinglists.ShoppingListPreview
import cz.ixlatia.domain.common.Response
import cz.ixlatia.app.ui.delistedfavs.DelistedProductsVo
import product.data.ProductViewData
import app.deeplink.QueryParam
import app.deeplink.DeeplinkRegistry
import flows.collectWithLifecycle
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.livedata.ForwardingLiveData
import tracking2.MonetizationInfo
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.homepage.AbTestPricingVariantSource
import cz.ixlatia.domain.model.abtest.PricingVariantEnum as PricingVariant
import product.data.ProductAddData
import product.data.ProductClickData
import product.data.ProductQuantityData
import product.data.ProductRemoveData
import app.recycler.decoration.TabSelectionAdapter
import cz.ixlatia.common.lifecycle.viewBinding

/**
 * Acts as the pricing-variant source by handing out the view model's pricingVariant LiveData
 * unchanged.
 */
class FavoriteFragment : DeepLinkFragment(), AbTestPricingVariantSource {
    override fun getLayoutResId(): Int? = R.layout.screen_favorite

    /**
     * Fragment-scoped Koin view model that holds list state, the selected category and the sort,
     * and takes the cart and favourite actions. Both callback objects below read from it.
     */
    internal val viewModel: FavoriteViewModel by viewModel()
    override fun getPricingVariant(): LiveData<PricingVariant> = viewModel.pricingVariant

    /**
     * Built by BindingInflater, so a layout missing any of the required ids fails with a
     * NullPointerException that names the id.
     */
    val binding: ScreenFavoriteBinding by viewBinding(BindingInflater)

    /**
     * Activity-scoped, so it is the same instance that other fragments of this activity get; only
     * its loading stream is read here.
     */
    private val activityViewModel: FavoriteLoadingViewModel by activityViewModel()

    /**
     * Receives every row action from FavoriteAdapter. Each one becomes a deep link, a navigation,
     * a view model call or a monetization event.
     */
    private val listener: FavoriteEventHandler = object : FavoriteEventHandler {

        // Builds the query params for a category product list. With no subtype only the id and
        // sort are sent; otherwise a category type is added. For example, FAVORITES_IN_SALE with
        // module 12 and no sort chosen gives favorite-sales, id 12 and the RECOMMENDED sort's
        // string. A null id becomes 0.
        private fun openCategoryProductList(
            subtype: ComponentSubtype?,
            categoryId: Long?,
        ) {
            val sort = (viewModel.currentSort ?: Sort.RECOMMENDED).toString()
            val params = if (subtype == null) {
                val id = (categoryId ?: 0L).toString()
                mapOf(
                    QueryParam.CATEGORY_ID to id,
                    QueryParam.SORT to sort,
                )
            } else {
                val categoryType = when (subtype) {
                    ComponentSubtype.FAVORITES_IN_SALE -> "favorite-sales"
                    else -> "favorite"
                }
                val id = (categoryId ?: 0L).toString()
                mapOf(
                    QueryParam.CATEGORY_TYPE to categoryType,
                    QueryParam.CATEGORY_ID to id,
                    QueryParam.SORT to sort,
                )
            }
            // If the registry returns no link, or the link has no uri, the click does nothing.
            DeeplinkRegistry.createByType(2, params)?.uri?.let { uri -> openDeepLink(false, uri) }
        }

        // Opens the plain category list for moduleId, with no category type parameter.
        override fun onProductRemoved(moduleId: Long) {
            openCategoryProductList(
                subtype = null,
                categoryId = moduleId,
            )
        }

        // Forwards the subtype, so a component opens either the favorite or the favorite-sales
        // category list.
        override fun onComponentClick(
            subtype: ComponentSubtype?,
            moduleId: Long?,
        ) {
            openCategoryProductList(
                subtype = subtype,
                categoryId = moduleId,
            )
        }

        override fun onFilterReset() {
            // Reopens the sort dialog from the current state; nothing happens unless the state
            // holds a SortingItem.
            displaySortDialog(viewModel.favoriteItems.value)
        }

        // Logs a CLICK monetization event before opening the product detail. A present priceId is
        // converted with toLong() and passed as the sale id.
        override fun showDialog(productData: ProductClickData) {
            val monetizationInfo = productData.monetizationInfo
            trackProductEvent(
                MonetizationEvent.Type.CLICK,
                productData.productId,
                monetizationInfo,
            )
            val direction = AppDirections.ToProductDetailDirections(productData.productId)
            productData.priceId?.let { direction.setSaleId(it.toLong()) }
            navController.navigate(direction)
        }

        override fun onItemSelected(productData: ProductQuantityData) {
            // Tags the quantity change with the Favorite cart source and the Favorites screen id
            // before building the cart deep link. If no link is built, nothing happens.
            productData.copy(
                    cartSource = CartSource.Favorite,
                    screenId = ScreenId.Favorites,
                ).buildCartUri()?.let { uri -> openDeepLink(true, uri) }
        }

        override fun onProductSelected(productId: Long, monetizationInfo: MonetizationInfo?) {
            viewModel.toggleFavorite(productId)
        }

        // Logs ADD_TO_CART, then lets the view model add the product. Removal through openSheet
        // goes straight to the view model without tracking.
        override fun openDetail(productAddCartData: ProductAddData) {
            trackProductEvent(
                MonetizationEvent.Type.ADD_TO_CART,
                productAddCartData.productId,
                productAddCartData.monetizationInfo,
            )
            viewModel.add(productAddCartData)
        }

        override fun openSheet(productRemoveCartData: ProductRemoveData) {
            viewModel.remove(productRemoveCartData)
        }

        // Only logs a SHOW monetization event for the product; neither the list nor the cart
        // changes.
        override fun updateQuantity(productId: Long, monetizationInfo: MonetizationInfo?, isHorizontal: Boolean) {
            trackProductEvent(
                MonetizationEvent.Type.SHOW,
                productId,
                monetizationInfo,
            )
        }

        // A product's story button hands over its link, opened as a deep link.
        override fun showMessage(placeholder: String) {
            handleDeepLink(placeholder)
        }

        // Navigates first, then dispatches the delisted-component click with the action, event
        // name and Favorites screen id as extras.
        override fun onOpenDelisted() {
            findNavController().navigate(R.id.toDelistedProducts, null, null)
            val params = hashMapOf<String, Any>(
                "action" to "button_click",
                "event_name" to "delisted_component",
                "screenId" to ScreenId.Favorites,
            )
            AnalyticsTracker.dispatchEvent(
                AnalyticsEventType.FavoriteDelistedComponentClick,
                EventExtras(params),
            )
        }

        override fun onEmptyPlaceholderClick() {
            DeeplinkRegistry.createByType(
                16,
                emptyMap(),
            )?.uri?.let { uri -> openDeepLink(true, uri) }
        }

        // Tracks a premium click for the CATEGORY page section, then opens the premium screen.
        override fun onSectionRefresh() {
            AnalyticsTracker.trackPremiumClickDefault(PageSection.CATEGORY)
            navController.navigate(AppDirections.toPremium())
        }

        override fun onShoppingListInUseRequest(preview: ShoppingListPreview) {
            val bundle = Bundle()
            bundle.putLong("shoppingListId", preview.id)
            bundle.putString("shoppingListName", preview.name)
            findNavController().navigate(R.id.toShoppingListGraph, bundle, null, null)
        }

        override fun openShoppingListsTutorial() {
            // A null tutorial value throws IllegalArgumentException instead of navigating without
            // a tutorialName.
            val tutorialName = TutorialType.SHOPPING_LISTS.value
                ?: throw IllegalArgumentException(
                    "Argument \"tutorialName\" is marked as non-null but was passed a null value.",
                )
            val bundle = Bundle()
            bundle.putString("tutorialName", tutorialName)
            navController.navigate(R.id.toTutorialDialog, bundle, null, null)
        }

        override fun onCreateNewShoppingListRequest() {
            findNavController().navigate(ActionOnlyNavDirections(R.id.toShoppingListsCreateNewDialog))
        }

        // A loading row asks for its component's data.
        override fun onFavoriteClick(favoriteStructureComponent: FavoriteStructureComponent) {
            viewModel.fetchComponentData(favoriteStructureComponent)
        }

        override fun onReload() {
            // Same reload that swipe-to-refresh and activity loading events trigger.
            viewModel.reloadProductSections()
        }
    }

    /**
     * Data source for the rows. Each method wraps a view model stream in ForwardingLiveData and
     * casts it to the non-null Response or Resource type the adapter expects.
     */
    private val listCallbacks: FavoriteScreen = object : FavoriteScreen {
        override fun getImpressionId(productId: Long): String? {
            return viewModel.getImpressionId(productId)
        }

        // Turns the view model's product flow into LiveData and maps each value with
        // ProductResourceMapper. The product then carries the impression id of the ProductInfo
        // that asked for it.
        @Suppress("UNCHECKED_CAST")
        override fun loadProduct(productInfo: ProductInfo) =
            ForwardingLiveData.Factory.from(
                with(viewModel) {
                    get(productInfo.productId)
                        .asLiveData()
                        .map(ProductResourceMapper(productInfo))
                },
            ) as LiveData<Resource<ProductViewData>>

        @Suppress("UNCHECKED_CAST")
        override fun loadProductImage(productId: Long) =
            ForwardingLiveData.Factory.from(viewModel.observeProductBase(productId) as LiveData<Response<String>?>) as LiveData<Response<String>>

        @Suppress("UNCHECKED_CAST")
        override fun getShoppingLists() =
            ForwardingLiveData.Factory.from(viewModel.shoppingListsPreview() as LiveData<Response<List<ShoppingListPreview>>?>) as LiveData<Response<List<ShoppingListPreview>>>

        @Suppress("UNCHECKED_CAST")
        override fun getDelistedFavorites() =
            ForwardingLiveData.Factory.from(viewModel.delistedProducts() as LiveData<Response<DelistedProductsVo>?>) as LiveData<Response<DelistedProductsVo>>
    }

    /**
     * Created on first use: either the span lookup or the assignment to the RecyclerView. As a
     * fragment property it outlives a recreated view and is attached again in onViewCreated.
     */
    private val adapter by lazy {
        FavoriteAdapter(listener, listCallbacks, this)
    }

    private val scrollToTopObserver = ScrollToTopObserver(this)

    /**
     * Scrolls the list to the top when the state asks for it; run once submitted items are in place.
     */
    internal val updateRunnable = Runnable {
        // Reads the latest state when the list commit finishes, not the state that was submitted,
        // so the current scroll request is the one handled.
        viewModel.favoriteItems.value.shouldScrollListToTop?.handleIfNotHandled(ScrollToTopHandler(this))
    }

    /**
     * Runs the base tracking first, then records the Favorites screen view.
     */
    override fun trackScreenView() {
        super.trackScreenView()
        AnalyticsTracker.trackScreenView(ScreenView(9, ScreenId.Favorites, null))
    }

    /**
     * Rebuilds every tab. Each tag holds its category id, which the selection listener reads back.
     * Id -1 is the "all" tab with a localized label. The tab matching viewModel.selectedMenuId is
     * added as selected.
     */
    private fun setupTabs(tabs: TabLayout, menuItems: List<FavoriteMenuItem>): Unit = with(tabs) {
        removeAllTabs()
        menuItems.forEach { item ->
            val id = item.id
            newTab().apply {
                tag = item.id
                setText(
                    when (id) {
                        -1L -> getString(R.string.category_tab_all)
                        else -> item.name
                    },
                )
                val selected = (id == viewModel.selectedMenuId)
                addTab(this, selected)
            }
        }
        // Kept INVISIBLE, still taking its space, until the delayed scroll below has moved the
        // strip to the selected tab.
        binding.categoryTabs.visibility = View.INVISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs again each time the view returns to STARTED, scrolling to the selected tab
            // again. If no menu item matches selectedMenuId, indexOf(null) gives -1 and the scroll
            // is skipped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                delay(50)
                val selectedIndex =
                    menuItems.indexOf(menuItems.firstOrNull { it.id == viewModel.selectedMenuId })
                if (selectedIndex != -1) {
                    // For example, menu ids -1, 5 and 8 with 8 selected give index 2, and the
                    // strip moves there with no offset.
                    binding.categoryTabs.setScrollPosition(
                        selectedIndex,
                        0f,
                        false,
                        false,
                    )
                }
                // An empty menu hides the strip as GONE; otherwise this undoes the INVISIBLE set
                // above.
                binding.categoryTabs.isGone = menuItems.isEmpty()
            }
        }
    }

    /**
     * The adapter is attached before any state is collected. The tabs are built before the
     * selection listener is added, so adding the preselected tab does not call setSelectedMenuId.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbarNavigation(binding.toolbar, findNavController())

        (binding.recyclerFavoriteItems.layoutManager as? GridLayoutManager)?.let { layoutManager ->
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Products take one column and every other row spans the full width. With
                // spanCount 2, a product gets 1 and a sorting row gets 2.
                override fun getSpanSize(position: Int): Int {
                    return when (adapter.currentList[position]) {
                        is FavoriteListItem.ProductItem -> 1
                        else -> layoutManager.spanCount
                    }
                }
            }
        }
        binding.recyclerFavoriteItems.addItemDecoration(
            GridSpacingItemDecoration(
                resources.getDimensionPixelSize(R.dimen.products_spacing),
            ),
        )

        binding.recyclerFavoriteItems.adapter = adapter

        setupTabs(binding.categoryTabs, viewModel.favoriteItems.value.menuItems)
        binding.categoryTabs.addOnTabSelectedListener(
            object : TabSelectionAdapter() {
                // Acts only on a Long tag that differs from the stored id, so reselecting the
                // current category leaves the view model untouched.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    (tab?.tag as? Long)?.let { categoryId ->
                        if (viewModel.selectedMenuId != categoryId) {
                            viewModel.setSelectedMenuId(categoryId)
                        }
                    } ?: { viewModel.setSelectedMenuId(-1L) }
                }
            },
        )

        // Pull-to-refresh reloads the product sections, the same call the listener's onReload
        // makes.
        binding.reload.setOnRefreshListener {
            viewModel.reloadProductSections()
        }
        collectWithLifecycle(viewModel.favoriteItems) { uiState ->
            s_2.H(
                this,
                uiState,
                {
                    // Stops both indicators and submits the new items. updateRunnable is the
                    // commit callback, so a pending scroll-to-top runs after the new rows are in
                    // place.
                    binding.reload.isRefreshing = false
                    binding.progress.isVisible = false
                    adapter.submitList(uiState.items, updateRunnable)
                },
                {
                    // Stops both indicators without touching the list, so the previous items stay
                    // on screen.
                    binding.reload.isRefreshing = false
                    binding.progress.isVisible = false
                },
                {
                    // Shows only the progress bar; the refresh spinner and the list are left as
                    // they are.
                    binding.progress.isVisible = true
                },
            )
        }

        collectWithLifecycle(activityViewModel.loading) {
            // Events come through the activity-scoped view model, so one raised on another screen
            // (a favourite toggled on a product's detail) reloads the sections here.
            (it as ConsumableEvent<*>).handleIfNotHandled { viewModel.reloadProductSections() }
        }

        // Receives the result of the sort dialog opened by displaySortDialog and passes its
        // selected sort to the view model.
        observeResult(SortSetBundler(), findNavController()) { sortSet ->
            viewModel.setSort(sortSet.selectedSort)
        }
    }

    /**
     * Opens the sort dialog from the first SortingItem, passing its selected sort, its available
     * sort names and category_sort_request. With no items or no SortingItem, nothing is tracked or
     * opened. If getLazyNavController returns null, only the sort-open event is logged.
     */
    private fun displaySortDialog(state: FavoriteUiState) {
        state.items?.filterIsInstance<FavoriteListItem.SortingItem>()?.firstOrNull()?.let { item ->
            AnalyticsTracker.trackSortOpen(UiComponentType.CHIP, null, "favorite")
            getLazyNavController()?.navigate(
                SortDialogDirections(
                    item.selectedSort,
                    item.availableSorts.map { it.name }.toTypedArray(),
                    R.id.category_sort_request,
                ),
            )
        }
    }

    /**
     * Holds trackProductEvent as a FavoriteFragment extension, so the listener can call it with
     * the enclosing fragment as receiver.
     */
    private companion object {

        /**
         * Every product event uses the FAVORITES context. The position, story id and impression id
         * come from monetizationInfo and are null when it is absent.
         */
        private fun FavoriteFragment.trackProductEvent(
            type: MonetizationEvent.Type,
            productId: Long,
            monetizationInfo: MonetizationInfo?,
        ) {
            TrackingEventLogger.track(
                MonetizationEvent(
                    type,
                    MonetizationEvent.Context(
                        MonetizationEvent.Context.ContextType.FAVORITES,
                        null,
                    ),
                    null,
                    MonetizationEvent.Item(
                        MonetizationEvent.Item.ItemType.PRODUCT,
                        productId.toString(),
                        monetizationInfo?.position,
                        monetizationInfo?.storyId,
                    ),
                    monetizationInfo?.impressionID,
                ),
                false,
            )
        }
    }
}
