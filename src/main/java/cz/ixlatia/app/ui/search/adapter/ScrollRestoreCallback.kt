/*
 * Chooses how an upsell row shows its items. When isMobile is true, it posts a
 * SearchResultsRunnable on the row's root to run after 500 ms. Otherwise it passes the items and
 * the saved scroll state straight to UpsellListViewHolder.showItems.
 */
package cz.ixlatia.app.ui.search.adapter

import android.os.Parcelable
import app.cart.items.CartItem
import cz.ixlatia.common.ConsumableEvent
import app.ui.binding4.ListItemCartUpsellBinding

class ScrollRestoreCallback(
    private val binding: ListItemCartUpsellBinding,
    private val viewHolder: UpsellListViewHolder,
    private val model: CartItem.UpperUpsellItem
) : (Boolean) -> Unit {

    private val savedState: ConsumableEvent<Parcelable>? = null

    override fun invoke(isMobile: Boolean) {
        if (isMobile) {
            binding.root.postDelayed(
                SearchResultsRunnable(binding, viewHolder, model, savedState),
                500
            )
        } else {
            viewHolder.showItems(model.items, savedState)
        }
    }
}
