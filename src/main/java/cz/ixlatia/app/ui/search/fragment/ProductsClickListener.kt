package cz.ixlatia.app.ui.search.fragment

import android.net.Uri
import app.callbacks.SearchListener
import cz.ixlatia.domain.model.tracking.MonetizationEvent
import app.deeplink.DeeplinkRegistry
import app.navigation.NavigationItem
import app.tracking.monetization.MonetizationEventFactory

/**
 * Interaction listener for search results products.
 */
class ProductsClickListener(
    private val fragment: SearchNoResultTabFragment
) : SearchListener {

    /**
     * Any message URL opens as a deep link, without tracking.
     */
    override fun showMessage(url: String) {
        fragment.openDeepLink(false, Uri.parse(url))
    }

    /**
     * If the deeplink yields no action or URI, nothing opens, but the click is still tracked,
     * always at position 1.
     */
    override fun onNavItemClick(item: NavigationItem.LabeledItem) {
        val deeplink = DeeplinkRegistry.createFromUrl(item.deeplink)
        deeplink?.uri?.let { fragment.openDeepLink(false, it) }
        MonetizationEventFactory.trackItemClick(
            id = item.id,
            searchQuery = fragment.viewModel.query,
            componentType = MonetizationEvent.Component.ComponentType.SEARCH_RECOMMENDED,
            position = 1
        )
    }
}
