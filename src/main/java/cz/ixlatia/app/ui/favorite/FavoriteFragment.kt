package cz.ixlatia.app.ui.favorite

import analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import analytics.EventParams
import app.analytics.PageSection
import app.analytics.ScreenId
import analytics.ScreenViewEvent
import analytics.SortTrigger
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
import cz.ixlatia.app.ui.sort.SortResultContract
import cz.ixlatia.app.utils.observeNavigationResult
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
import cz.ixlatia.tracking.MonetizationTracker
import app.deeplink.QueryParam
import app.deeplink.DeeplinkRegistry
import flows.observeFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import livedata.LiveDataWrapper
import tracking2.MonetizationInfo
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.homepage.AbTestPricingVariantSource
import cz.ixlatia.domain.model.abtest.PricingVariantEnum as PricingVariant
import product.data.ProductAddData
import product.data.ProductClickData
import product.data.ProductQuantityData
import product.data.ProductRemoveData
import tabs.AbstractOnTabSelectedListener
import cz.ixlatia.common.lifecycle.viewBinding

/**
 * Favorites screen. It serves as the pricing variant source by handing out the view model's
 * pricingVariant LiveData.
 */
class FavoriteFragment : DeepLinkFragment(), AbTestPricingVariantSource {
    override val layoutResId = R.layout.screen_favorite

    private val viewModel: FavoriteViewModel by viewModel()
    override fun getPricingVariant(): LiveData<PricingVariant> = viewModel.pricingVariant

    val binding: ScreenFavoriteBinding by viewBinding(BindingInflater)

    /**
     * Activity-scoped, so it is shared with other fragments of the same activity, and events
     * raised there reach this screen.
     */
    private val activityViewModel: FavoriteLoadingViewModel by activityViewModel()

    private val listener: FavoriteItemListener = object : FavoriteItemListener {

        private fun openCategoryProductList(
            subtype: ComponentSubtype?,
            categoryId: Long?,
        ) {
            // The deep link always carries a sort, falling back to RECOMMENDED when none is
            // chosen. A missing category id is sent as "0".
            val sort = (viewModel.currentSort ?: Sort.RECOMMENDED).toString()
            val params = if (subtype == null) {
                val id = (categoryId ?: 0L).toString()
                mapOf(
                    QueryParam.CATEGORY_ID to id,
                    QueryParam.SORT to sort,
                )
            } else {
                // Only FAVORITES_IN_SALE maps to "favorite-sales"; every other subtype opens the
                // plain "favorite" category.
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
            // No navigation happens when the registry returns no link or the link has no uri.
            DeeplinkRegistry.createByType(2, params)?.uri?.let { uri -> navigateByUri(false, uri) }
        }

        // Category groups pass no subtype, so their link has no category type.
        override fun openCategoryCategoryGroup(moduleId: Long) {
            openCategoryProductList(
                subtype = null,
                categoryId = moduleId,
            )
        }

        override fun openCategoryComponent(
            subtype: ComponentSubtype?,
            moduleId: Long?,
        ) {
            openCategoryProductList(
                subtype = subtype,
                categoryId = moduleId,
            )
        }

        override fun categorySortButtonClicked() {
            // The dialog opens only if the current state holds a SortingItem.
            displaySortDialog(viewModel.favoriteItems.value)
        }

        override fun openProduct(productData: ProductClickData) {
            val monetizationInfo = productData.monetizationInfo
            trackProductEvent(
                MonetizationEvent.Type.CLICK,
                productData.productId,
                monetizationInfo,
            )
            val direction = AppDirections.ToProductDetailDirections(productData.productId)
            // The sale id is set only when the product has a price id.
            productData.priceId?.let { direction.setSaleId(it.toLong()) }
            navController.navigate(direction)
        }

        override fun addToFavoriteClick(productData: ProductQuantityData) {
            // The product is re-tagged with the Favorites cart source and screen id before the uri
            // is built. A null result leaves the screen as it is.
            productData.copy(
                    cartSource = CartSource.Favorite,
                    screenId = ScreenId.Favorites,
                ).buildCartUri()?.let { uri -> navigateByUri(true, uri) }
        }

        override fun addToShoppingListClick(productId: Long, monetizationInfo: MonetizationInfo?) {
            viewModel.toggleFavorite(productId)
        }

        override fun tapToCart(productAddCartData: ProductAddData) {
            // Adding to the cart is tracked; removal at tapFromCart is not.
            trackProductEvent(
                MonetizationEvent.Type.ADD_TO_CART,
                productAddCartData.productId,
                productAddCartData.monetizationInfo,
            )
            viewModel.add(productAddCartData)
        }

        override fun tapFromCart(productRemoveCartData: ProductRemoveData) {
            viewModel.remove(productRemoveCartData)
        }

        override fun impression(productId: Long, monetizationInfo: MonetizationInfo?, isHorizontal: Boolean) {
            trackProductEvent(
                MonetizationEvent.Type.SHOW,
                productId,
                monetizationInfo,
            )
        }

        override fun displaySearchScreen(placeholder: String?) {
            this@FavoriteFragment.displaySearchScreen(placeholder)
        }

        override fun openDelisted() {
            // Navigation comes first, then the click is logged with the Favorites screen id.
            findNavController().navigate(R.id.toDelistedProducts, null, null)
            val params = hashMapOf<String, Any>(
                "action" to "button_click",
                "event_name" to "delisted_component",
                "screenId" to ScreenId.Favorites,
            )
            AnalyticsTracker.logEvent(
                AnalyticsEvent.FavoriteDelistedComponentClick,
                EventParams(params),
            )
        }

        override fun openCatalog() {
            DeeplinkRegistry.createByType(
                16,
                emptyMap(),
            )?.uri?.let { uri -> navigateByUri(true, uri) }
        }

        override fun subscribeToPremiumFavoriteWhatClick() {
            AnalyticsTracker.logSubscribePremiumClick(PageSection.CATEGORY)
            navController.navigate(AppDirections.toPremium())
        }

        // The bundle keys are the argument names for the shopping list destination, so renaming
        // them breaks the hand-off.
        override fun openShoppingLists(shoppingListId: Long, name: String) {
            val bundle = Bundle()
            bundle.putLong("shoppingListId", shoppingListId)
            bundle.putString("shoppingListName", name)
            findNavController().navigate(R.id.toShoppingListGraph, bundle, null, null)
        }

        override fun openShoppingListsTutorial() {
            // A null tutorial value throws here rather than putting a null name into the bundle.
            val tutorialName = TutorialType.SHOPPING_LISTS.value
                ?: throw IllegalArgumentException(
                    "Argument \"tutorialName\" is marked as non-null but was passed a null value.",
                )
            val bundle = Bundle()
            bundle.putString("tutorialName", tutorialName)
            navController.navigate(R.id.toTutorialDialog, bundle, null, null)
        }

        override fun createNewShoppingList() {
            findNavController().navigate(ActionOnlyNavDirections(R.id.toShoppingListsCreateNewDialog))
        }

        override fun logShoppingListsSeen(favoriteStructureComponent: FavoriteStructureComponent) {
            viewModel.logShoppingListsSeen(favoriteStructureComponent)
        }
    }

    /**
     * Per-product streams for list rows. Each call wraps a view model source in a LiveDataWrapper.
     */
    private val listCallbacks: FavoriteListCallbacks = object : FavoriteListCallbacks {
        override fun getImpressionId(productId: Long): String? {
            return viewModel.getImpressionId(productId)
        }

        // Each row gets the product flow as LiveData, mapped so its view data carries that row's
        // impression id.
        override fun productTransformations(productInfo: ProductInfo) =
            LiveDataWrapper.from(
                with(viewModel) {
                    get(productInfo.productId)
                        .asLiveData()
                        .map(ProductResourceMapper(productInfo))
                },
            )

        override fun observeProductBase(productId: Long) =
            LiveDataWrapper.from(viewModel.observeProductBase(productId))

        override fun shoppingListsPreview() = LiveDataWrapper.from(viewModel.shoppingListsPreview())

        override fun disableDelisted() = LiveDataWrapper.from(viewModel.delistedProducts())
    }

    /**
     * Created on first use, from onViewCreated or the span lookup, not at fragment construction.
     */
    private val adapter by lazy {
        FavoriteAdapter(listener, listCallbacks, this)
    }

    private val scrollToTopObserver = ScrollToTopObserver(this)

    override fun trackScreen() {
        super.trackScreen()
        AnalyticsTracker.logScreenView(ScreenViewEvent(9, ScreenId.Favorites, null))
    }

    /**
     * Rebuilds every tab. Each tag holds its category id, which the selection listener reads back.
     * Id -1 is the "all" tab with a localized label. The tab matching viewModel.categoryId is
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
                val selected = (id == viewModel.categoryId)
                addTab(this, selected)
            }
        }
        // INVISIBLE keeps the strip's space while it is scrolled, so the jump to the selected tab
        // is not seen.
        binding.categoryTabs.visibility = View.INVISIBLE
        lifecycleScope.launch {
            // Reruns on every return to STARTED, so the strip is scrolled again after the screen
            // comes back. The 50 ms wait gives the new tabs a chance to lay out first.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                delay(50)
                val selectedIndex =
                    menuItems.indexOf(menuItems.firstOrNull { it.id == viewModel.categoryId })
                // If no item matches the current category, the strip keeps its scroll position.
                if (selectedIndex != -1) {
                    binding.categoryTabs.setScrollPosition(
                        selectedIndex,
                        0f,
                        false,
                        false,
                    )
                }
                // This is what makes the strip visible again, or GONE when there are no
                // categories.
                binding.categoryTabs.isGone = menuItems.isEmpty()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        baseToolbarSetup(binding.toolbar, findNavController())

        (binding.recyclerFavoriteItems.layoutManager as? GridLayoutManager)?.let { layoutManager ->
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // A product takes one span. Every other item spans the full row.
                override fun getSpanSize(position: Int): Int {
                    return when (adapter.getItem(position)) {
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

        // Tabs are built once, from the state at view creation. Later state changes do not rebuild
        // them here.
        setupTabs(binding.categoryTabs, viewModel.favoriteItems.value.categories)
        binding.categoryTabs.addOnTabSelectedListener(
            object : AbstractOnTabSelectedListener() {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    (tab?.tag as? Long)?.let { categoryId ->
                        if (viewModel.categoryId != categoryId) {
                            viewModel.displayCategory(categoryId)
                        }
                    } ?: { viewModel.displayCategory(-1L) }
                }
            },
        )

        binding.reload.setOnRefreshListener {
            viewModel.reload()
        }
        observeFlow(viewModel.favoriteItems) { uiState ->
            s_2.H(
                this,
                uiState,
                {
                    // Of the three handlers, only this first one submits items. The second only
                    // clears both indicators and leaves the list as it was. The third shows the
                    // progress bar.
                    binding.reload.isRefreshing = false
                    binding.progress.isVisible = false
                    adapter.submitList(uiState.items)
                },
                {
                    binding.reload.isRefreshing = false
                    binding.progress.isVisible = false
                },
                {
                    binding.progress.isVisible = true
                },
            )
        }

        observeFlow(activityViewModel.deferredEvent) {
            // Events come through the activity-scoped view model, so one raised on another screen
            // refreshes the delivery date here.
            it.doOnce { viewModel.reloadDeliveryDate() }
        }

        // Result of the dialog from displaySortDialog. The chosen item becomes the view model's
        // sort.
        observeNavigationResult(SortResultContract(), findNavController()) { sortSet ->
            viewModel.setSort(sortSet.selectedSortItem)
        }
    }

    private fun displaySortDialog(state: FavoriteUiState) {
        // The first SortingItem supplies the current sort and the options, passed by enum name.
        // With no nav controller, nothing opens.
        state.items?.filterIsInstance<FavoriteListItem.SortingItem>()?.firstOrNull()?.let { item ->
            AnalyticsTracker.logSortClick(SortTrigger.CHIP, null, "favorite")
            navControllerOrNull?.navigate(
                SortDialogDirections(
                    item.selectedSort,
                    item.sortingOptions.map { it.name }.toTypedArray(),
                    R.id.category_sort_request,
                ),
            )
        }
    }

    private companion object {

        /**
         * Every product event uses the FAVORITES context. The impression id, experimental variant
         * and pricing variant come from monetizationInfo and are null when it is absent.
         */
        private fun FavoriteFragment.trackProductEvent(
            type: MonetizationEvent.Type,
            productId: Long,
            monetizationInfo: MonetizationInfo?,
        ) {
            val pricingVariant = monetizationInfo?.pricingVariant
            MonetizationTracker.track(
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
                        monetizationInfo?.impressionId,
                        monetizationInfo?.experimentalVariant,
                    ),
                    pricingVariant,
                ),
                false,
            )
        }
    }
}
