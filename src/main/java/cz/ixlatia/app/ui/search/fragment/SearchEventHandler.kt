/*
 * Implements SearchListener for the product search tab by turning list, cart and filter callbacks
 * into view-model calls, analytics events and navigation on the owning fragment. Cart and
 * favorites callbacks build monetization events from the fragment's current request query and
 * search type, then call the view model's add or remove methods. Navigation goes through the
 * fragment's navController, through openDeepLink with registry deeplinks or parsed URIs, or
 * through withNavController. The sort and category dialogs both call observeSearchState on the
 * fragment before navigating. The handler keeps no state beyond its fragment reference.
 */
package cz.ixlatia.app.ui.search.fragment

import app.analytics.AnalyticsTracker
import app.analytics.PageSection
import app.analytics.ScreenId
import cartdata.buildCartUri
import androidx.core.net.toUri
import cz.ixlatia.app.AppNavDirections
import cz.ixlatia.app.AppDirections
import cz.ixlatia.app.SortDialogDirections
import cz.ixlatia.app.vm.filter.FilterSubjectsWrapper
import cz.ixlatia.app.vm.search.SearchDefaults
import cz.ixlatia.common.observeData
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.model.FilterSelectedOption
import cz.ixlatia.domain.model.product.ProductRoot
import cz.ixlatia.domain.model.tracking.MonetizationEvent
import app.deeplink.DeeplinkRegistry
import app.deeplink.QueryParam
import app.callbacks.SearchListener
import tracking2.MonetizationInfo
import app.tracking.monetization.MonetizationEventFactory
import product.data.ProductAddData
import product.data.ProductClickData
import product.data.ProductQuantityData
import product.data.ProductRemoveData
import search.items.SearchListItem
import user.SearchSuggestTarget

/**
 * Handles event callbacks from the event binding and trackable objects.
 */
class SearchEventHandler(
    private val fragment: SearchProductTabFragment
) : SearchListener {

    /**
     * Builds an ADD_TO_CART event for the next-best-offer component, then adds exactly one unit to
     * the cart, using the product's priceId as the store id together with the caller's cart
     * source.
     */
    override fun onQuantityChanged(requestedQuantity: Int, cartSource: CartSource, product: ProductRoot) {
        MonetizationEventFactory.buildProductEvent(
            type = MonetizationEvent.Type.ADD_TO_CART,
            productId = product.productId,
            monetizationInfo = null,
            query = fragment.viewModel.currentRequest.query,
            component = MonetizationEvent.Component.ComponentType.SEARCH_NEXT_BEST_OFFER
        )
        fragment.viewModel.addToCart(
            id = product.productId,
            count = 1,
            storeId = product.priceId,
            cartSource = cartSource
        )
    }

    override fun onSectionRefresh() {
        // Records a premium click for the search page section before moving to the premium screen.
        AnalyticsTracker.trackPremiumClickDefault(PageSection.SEARCH)
        fragment.navController.navigate(AppDirections.toPremium())
    }

    override fun updateQuantity(
        productId: Long,
        analyticsData: MonetizationInfo?,
        quantityChanged: Boolean
    ) {
        // Builds a SHOW event whose component is derived from the view model's current search
        // type.
        MonetizationEventFactory.buildProductEvent(
            type = MonetizationEvent.Type.SHOW,
            productId = productId,
            monetizationInfo = analyticsData,
            query = fragment.viewModel.currentRequest.query,
            component = MonetizationEventFactory.toComponentType(fragment.viewModel.searchType)
        )
    }

    override fun onItemClick(item: SearchListItem.Category.CategoryItem) {
        // The deeplink opens only when the URL parses and yields a uri, but the click is tracked
        // in every case, with the item's type passed as the position.
        val deeplink = DeeplinkRegistry.createFromUrl(item.deepLink)
        if (deeplink != null) {
            deeplink.uri?.let { fragment.openDeepLink(false, it) }
        }
        MonetizationEventFactory.trackItemClick(
            id = item.id,
            searchQuery = fragment.viewModel.currentRequest.query,
            componentType = MonetizationEventFactory.toComponentType(fragment.viewModel.searchType),
            position = item.type
        )
    }

    override fun onProductRemoved(categoryId: Long) {
        // Builds a registry deeplink of type 2 whose only query parameter is the category id; if
        // the deeplink or its uri is null, nothing opens.
        val deeplink = DeeplinkRegistry.createByType(
            2,
            mapOf(QueryParam.CATEGORY_ID to categoryId.toString())
        )
        deeplink?.uri?.let { fragment.openDeepLink(false, it) }
    }

    override fun onSellerClick(pharmaItem: SearchListItem.PharmaFooterItem.PharmaFooterLink) {
        // The web screen opens only when the link has a URL.
        pharmaItem.linkUrl?.let {
            fragment.navController.navigate(
                AppNavDirections.ActionToWeb(it)
            )
        }
    }

    override fun onFilterReset() {
        // Opens the sort dialog once, preselected with the latest request's sort. Nothing opens
        // when there is no request yet or the current search type has
        // no request code.
        fragment.viewModel.requestSubject.value?.let { request ->
            fragment.withNavController { nav ->
                SearchProductTabFragment.searchTypeRequests[fragment.viewModel.searchType]?.let { requestCode ->
                    SearchProductTabFragment.observeSearchState(fragment)
                    // The dialog receives the request's selected sort, the names of all available
                    // sorts in their defined order, and the request code for the current search
                    // type.
                    nav.navigate(
                        SortDialogDirections(
                            request.selectedSort,
                            SearchDefaults.sortOptions.availableSorts.map { it.name }.toTypedArray(),
                            requestCode
                        )
                    )
                }
            }
        }
    }

    override fun onFilterClear() {
        // Delegates navigation to a NavigationHandler bound to this fragment; onFilterApply does
        // the same.
        fragment.withNavController(NavigationHandler(fragment))
    }

    override fun onItemSelected(data: ProductQuantityData) {
        // The data is copied with Search as both cart source and screen id before the cart URI is
        // built. A null URI returns early, so nothing opens. This is the only deeplink call here
        // that passes true as the fallback flag.
        fragment.openDeepLink(
            fallbackFlag = true,
            uri = data.copy(
                    cartSource = CartSource.Search,
                    screenId = ScreenId.Search
                ).buildCartUri() ?: return
        )
    }

    override fun onProductSelected(productId: Long, analyticsData: MonetizationInfo?) {
        // The favorites event is passed into addToFavorites along with the product id, and the
        // activity view model shows loading right after.
        val trackingEvent = MonetizationEventFactory.buildFavoritesEvent(
            monetizationInfo = analyticsData,
            productId = productId,
            query = fragment.viewModel.currentRequest.query,
            component = MonetizationEventFactory.toComponentType(fragment.viewModel.searchType)
        )

        fragment.viewModel.addToFavorites(
            productId = productId,
            trackingEvent = trackingEvent
        )
        fragment.activityViewModel.value.showLoading()
    }

    override fun onProductRemoved(product: ProductRoot, cartSource: CartSource) {
        // Removes a single unit at the product's price id.
        fragment.viewModel.removeFromCart(
            product.productId,
            product.priceId,
            1
        )
    }

    override fun openSheet(data: ProductRemoveData) {
        fragment.viewModel.removeFromCart(
            data.productId,
            data.priceId,
            data.count
        )
    }

    override fun onProductNoteChanged(root: ProductRoot, note: String) {
        // The note becomes the MonetizationInfo that feeds both the CLICK event and the impression
        // id passed to the detail screen.
        val analytics = MonetizationInfo(note)
        MonetizationEventFactory.buildProductEvent(
            type = MonetizationEvent.Type.CLICK,
            productId = root.productId,
            monetizationInfo = analytics,
            query = fragment.viewModel.currentRequest.query,
            component = MonetizationEvent.Component.ComponentType.SEARCH_NEXT_BEST_OFFER
        )

        // Hides the keyboard before moving to product detail. saleId is overridden only when the
        // product has a priceId, and the parent cart source marks the detail screen as opened from
        // search.
        fragment.hideKeyboard()
        fragment.navController.navigate(
            AppDirections.ToProductDetailDirections(root.productId).apply {
                root.priceId?.let { saleId = it }
                impressionId = analytics.impressionID
                arguments["parentCartSource"] = CartSource.Search.toStringSource()
            }
        )
    }

    override fun openDetail(data: ProductAddData) {
        // Tracks the suggest target, builds an ADD_TO_CART event from the item's own monetization
        // info, then adds data.count units with Search as the cart source.
        AnalyticsTracker.trackSearchSuggest(SearchSuggestTarget.ADD_TO_CART)
        MonetizationEventFactory.buildProductEvent(
            type = MonetizationEvent.Type.ADD_TO_CART,
            productId = data.productId,
            monetizationInfo = data.monetizationInfo,
            query = fragment.viewModel.currentRequest.query,
            component = MonetizationEventFactory.toComponentType(fragment.viewModel.searchType)
        )
        fragment.viewModel.addToCart(
            id = data.productId,
            count = data.count,
            storeId = data.priceId,
            cartSource = CartSource.Search
        )
    }

    override fun showDialog(data: ProductClickData) {
        AnalyticsTracker.trackSearchSuggest(SearchSuggestTarget.PRODUCT)
        MonetizationEventFactory.buildProductEvent(
            type = MonetizationEvent.Type.CLICK,
            productId = data.productId,
            monetizationInfo = data.monetizationInfo,
            query = fragment.viewModel.currentRequest.query,
            component = MonetizationEventFactory.toComponentType(fragment.viewModel.searchType)
        )
        fragment.hideKeyboard()
        fragment.navController.navigate(
            AppDirections.ToProductDetailDirections(data.productId).apply {
                data.priceId?.let { saleId = it }
                // The impression id stays null when the click data has no monetization info.
                impressionId = data.monetizationInfo?.impressionID
                arguments["parentCartSource"] = CartSource.Search.toStringSource()
            }
        )
    }

    override fun onFilterApply() {
        fragment.withNavController(NavigationHandler(fragment))
    }

    override fun onFilterSelected(selectedOption: FilterSelectedOption) {
        // The option is removed from both the preselected and the selected subjects, so neither
        // set keeps it.
        with(fragment.filterViewModel.filterWrapper) {
            FilterSubjectsWrapper.removeItem(
                selectedOption,
                preselectedItemsSubject
            )
            FilterSubjectsWrapper.removeItem(
                selectedOption,
                selectedItemsSubject
            )
        }
    }

    override fun showMessage(message: String) {
        // The message text is parsed as a URI and opened as a deeplink without the fallback flag.
        val uri = message.toUri()
        fragment.openDeepLink(false, uri)
    }

    override fun onFilterDismiss() {
        // The category dialog for the current search type opens after observeSearchState is
        // registered, in the same order as the sort dialog.
        fragment.withNavController { nav ->
            SearchProductTabFragment.observeSearchState(fragment)
            nav.navigate(
                ToCategoryDialogAction(fragment.viewModel.searchType)
            )
        }
    }
}
