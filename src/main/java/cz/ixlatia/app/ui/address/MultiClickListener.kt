/*
 * Handles a click by branching on kind, and each branch casts target and payload differently. Kind
 * 0 reports an address suggestion selection, 1 opens a product slider's app URL, 2 follows a badge
 * description's URL from product detail, and any other kind reports a shopping list product click.
 * Types that do not match the chosen branch throw ClassCastException.
 */
package cz.ixlatia.app.ui.address

import address.AddressItem
import android.view.View
import com.sezamo.app.R
import cz.ixlatia.app.ui.homepage.HomepageAdapter
import cz.ixlatia.app.ui.homepage.HomepageState
import cz.ixlatia.app.ui.product.ProductDetailFragment
import cz.ixlatia.app.ui.shoppinglists.ListItem2
import cz.ixlatia.domain.model.product.BadgeDescription
import app.deeplink.DeeplinkRegistry
import app.shoppinglist.product.ShoppingListProductViewHolder

class MultiClickListener(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(kind) {
            0 -> {
                val adapter = target as AddressAutocompleteAdapter
                val data = payload as AddressItem.Suggestion
                adapter.addressSelectionListener.onAddressSelected(data.address)
            }
            1 -> {
                val data = target as HomepageState.ProductsSliderState
                val adapter = payload as HomepageAdapter
                val appUrl = data.appUrl
                if (appUrl != null) {
                    // Nothing happens without appUrl. The key prefers the category id, then the
                    // title, then an empty string; for example, categoryId 42 gives "42" even when
                    // a title is set.
                    val key = data.categoryId?.toString()
                        ?: data.title
                        ?: ""
                    adapter.listener.onAppUrlClick(appUrl, key)
                }
            }
            2 -> {
                val description = target as BadgeDescription?
                val fragment = payload as ProductDetailFragment
                // A null at any step (description, url, parsed deeplink or its uri) ends the click
                // silently.
                if (description != null) {
                    val url = description.url
                    if (url != null) {
                        val deeplink = DeeplinkRegistry.createFromUrl(url)
                        if (deeplink != null) {
                            val uri = deeplink.uri
                            if (uri != null) {
                                // The URI is posted to the view model before the nav controller
                                // call.
                                fragment.getPaymentUriViewModel().postUri(false, uri)
                                fragment.getNavController().v(R.id.mainContent, false)
                            }
                        }
                    }
                }
            }
            else -> {
                val holder = target as ShoppingListProductViewHolder
                val item = payload as ListItem2.EntryProductItem
                // Falls back to 0 when the holder has no current product.
                val mainCategoryId = holder.currentProduct?.mainCategoryId ?: 0L
                holder.productListener.onProductClick(item, mainCategoryId)
            }
        }
    }
}
