/*
 * Maps search-screen callbacks onto the fragment passed in. Cart and favorite changes go to its
 * searchViewModel. Detail, premium and category moves go through navController or openDeepLink.
 * Most product callbacks first hand the product id, monetization info and current tabMapper query
 * to MonetizationEventFactory with SEARCH_COMPONENT_TYPE. No state is held here.
 */
package cz.ixlatia.app.ui.search.fragment

import app.analytics.AnalyticsTracker
import app.analytics.PageSection
import app.analytics.ScreenId
import android.app.AlertDialog
import cartdata.buildCartUri
import androidx.core.net.toUri
import app.callbacks.SearchListener
import com.sezamo.app.R
import cz.ixlatia.app.AppDirections
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.model.tracking.MonetizationEvent
import app.deeplink.DeeplinkRegistry
import app.deeplink.QueryParam
import search.items.SearchListItem
import app.tracking.monetization.MonetizationEventFactory
import product.data.ProductAddData
import product.data.ProductClickData
import product.data.ProductQuantityData
import product.data.ProductRemoveData
import tracking2.MonetizationInfo
import user.SearchSuggestTarget

/**
 * Handles the callbacks of the search screen: tracking, cart and favorite actions,
 * deeplink navigation and the delete-history dialog.
 */
class SearchEventListener(private val fragment: SearchLandingTabFragment) : SearchListener {
    /**
     * Stamps the search cart source and screen id onto a copy before building the URI; if no URI
     * results, nothing opens.
     */
    override fun onItemSelected(data: ProductQuantityData) {
        val uri = data.copy(cartSource = CartSource.Search, screenId = ScreenId.Search).buildCartUri()
        if (uri != null) {
            fragment.openDeepLink(true, uri)
        }
    }

    override fun onSectionRefresh() {
        AnalyticsTracker.trackPremiumClickDefault(PageSection.SEARCH)
        val action = AppDirections.toPremium()
        fragment.navController.navigate(action)
    }

    /**
     * The message text itself is parsed as the URI and opened with false as the flag, unlike
     * onItemSelected, which passes true.
     */
    override fun showMessage(message: String) {
        val uri = message.toUri()
        fragment.openDeepLink(false, uri)
    }

    /**
     * After tracking, the cart change goes through the view model by product id, price id and
     * count.
     */
    override fun openDetail(data: ProductAddData) {
        AnalyticsTracker.trackSearchSuggest(SearchSuggestTarget.ADD_TO_CART)
        MonetizationEventFactory.buildProductEvent(
            type = MonetizationEvent.Type.ADD_TO_CART,
            productId = data.productId,
            monetizationInfo = data.monetizationInfo,
            query = fragment.searchViewModel.tabMapper.query,
            component = SearchLandingTabFragment.SEARCH_COMPONENT_TYPE,
        )
        fragment.searchViewModel.addProductToCart(
            data.productId,
            data.priceId,
            data.count,
        )
    }


    /**
     * Runs only through withSearchFragment; the cursor lands after the phrase, so "milk" gives
     * selection 4. binding must be non-null here or !! throws.
     */
    override fun onMessage(searchPhrase: String) = fragment.withSearchFragment {
        it.hideKeyboard()
        it.binding!!.apply {
            searchInput.apply {
                setText(searchPhrase)
                setSelection(searchPhrase.length)
            }
        }
    }

    /**
     * Only reports a SHOW event for the product under the current query; no view model call
     * follows.
     */
    override fun updateQuantity(
        productId: Long,
        monetizationInfo: MonetizationInfo?,
        isSelected: Boolean,
    ) {
        MonetizationEventFactory.buildProductEvent(
            MonetizationEvent.Type.SHOW,
            productId,
            monetizationInfo,
            fragment.searchViewModel.tabMapper.query,
            SearchLandingTabFragment.SEARCH_COMPONENT_TYPE,
        )
    }

    /**
     * Builds and shows the dialog only while fragment.dialog is null, so repeated calls do not
     * stack dialogs; clearing goes to DeleteHistoryListener.
     */
    override fun onDismiss() {
        if (fragment.dialog == null) {
            fragment.dialog = AlertDialog.Builder(fragment.context)
                .setTitle(R.string.search_confirmation_delete_history_dialog_title)
                .setMessage(R.string.search_confirmation_delete_history_dialog_msg)
                .setPositiveButton(
                    R.string.search_confirmation_delete_history_dialog_clear_btn,
                    DeleteHistoryListener(fragment),
                )
                .setNegativeButton(
                    R.string.bt_cancel,
                    DismissDialogClickListener(),
                )
                .setOnDismissListener(SearchDialogDismissListener(fragment))
                .create()
                .apply { show() }
        }
    }

    /**
     * The keyboard is hidden before navigating, so it does not stay open over product detail.
     */
    override fun showDialog(data: ProductClickData) {
        AnalyticsTracker.trackSearchSuggest(SearchSuggestTarget.PRODUCT)
        MonetizationEventFactory.buildProductEvent(
            MonetizationEvent.Type.CLICK,
            data.productId,
            data.monetizationInfo,
            fragment.searchViewModel.tabMapper.query,
            SearchLandingTabFragment.SEARCH_COMPONENT_TYPE,
        )
        fragment.hideKeyboard()
        val action = AppDirections.ToProductDetailDirections(data.productId).apply {
            // Sale id is set only when priceId is present; the impression id may be null.
            data.priceId?.toLong()?.let { setSaleId(it) }
            setImpressionId(data.monetizationInfo?.impressionID)
            this.parentCartSource = CartSource.Search.toStringSource()
        }
        fragment.navController.navigate(action)
    }

    override fun openSheet(data: ProductRemoveData) {
        fragment.searchViewModel.onProductRemove(data.productId, data.priceId, data.count)
    }

    /**
     * The favorites event is built first so toggleFavorite receives it together with the product
     * id.
     */
    override fun onProductSelected(productId: Long, monetizationInfo: MonetizationInfo?) {
        MonetizationEventFactory.buildFavoritesEvent(
            monetizationInfo = monetizationInfo,
            productId = productId,
            query = fragment.searchViewModel.tabMapper.query,
            component = SearchLandingTabFragment.SEARCH_COMPONENT_TYPE,
        ).let {
            fragment.searchViewModel
                .toggleFavorite(productId, it)
        }
        fragment.favoriteViewModel.value.showLoading()
    }

    /**
     * Opens the deeplink only when DeeplinkRegistry can parse the entry's URL, but records the
     * click either way.
     */
    override fun onItemClick(entry: SearchListItem.Category.CategoryItem) {
        DeeplinkRegistry.createFromUrl(entry.deepLink)?.uri?.let {
            fragment.openDeepLink(false, it)
        }
        MonetizationEventFactory.trackItemClick(
            entry.id,
            fragment.searchViewModel.tabMapper.query,
            MonetizationEvent.Component.ComponentType.SEARCH_RECOMMENDED,
            entry.type,
        )
    }

    override fun onProductRemoved(categoryId: Long) {
        // Type 2 is requested with the category id as a string parameter; nothing opens if the
        // deeplink or its uri is null.
        val deeplink = DeeplinkRegistry.createByType(
            2,
            mapOf(Pair(QueryParam.CATEGORY_ID, categoryId.toString())),
        )
        deeplink?.uri?.let {
            fragment.openDeepLink(false, it)
        }
    }
}
