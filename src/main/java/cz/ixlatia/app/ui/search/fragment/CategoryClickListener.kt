/*
 * Handles clicks on category search results and navigation items: each item's deeplink is resolved
 * through DeeplinkRegistry, the resulting URI is opened in SearchCategoryFragment, and a
 * monetization click is recorded with the view model's title as the search query.
 */
package cz.ixlatia.app.ui.search.fragment

import android.net.Uri
import app.callbacks.SearchListener
import cz.ixlatia.domain.model.tracking.MonetizationEvent
import app.deeplink.DeeplinkRegistry
import app.navigation.NavigationItem
import search.items.SearchListItem
import app.tracking.monetization.MonetizationEventFactory

/**
 * Interaction listener for search results category.
 */
class CategoryClickListener(
    private val fragment: SearchCategoryFragment
) : SearchListener {

    /**
     * Opens the URL as given, without resolving it through DeeplinkRegistry.
     */
    override fun showMessage(url: String) {
        fragment.openDeepLink(false, Uri.parse(url))
    }

    override fun onItemClick(category: SearchListItem.Category.CategoryItem) {
        val deeplink = DeeplinkRegistry.createFromUrl(category.deepLink)
        // A null deeplink or one without a URI opens nothing, but the click below is still
        // tracked.
        deeplink?.uri?.let { fragment.openDeepLink(false, it) }
        // The category's type is reported as its position.
        MonetizationEventFactory.trackItemClick(
            id = category.id,
            searchQuery = fragment.viewModel.title,
            componentType = MonetizationEvent.Component.ComponentType.CATEGORY_TAB,
            position = category.type
        )
    }

    override fun onNavItemClick(item: NavigationItem.LabeledItem) {
        val deeplink = DeeplinkRegistry.createFromUrl(item.deeplink)
        deeplink?.uri?.let { fragment.openDeepLink(false, it) }
        // Navigation items send no component type and always report position 1.
        MonetizationEventFactory.trackItemClick(
            id = item.id,
            searchQuery = fragment.viewModel.title,
            componentType = null,
            position = 1
        )
    }
}
