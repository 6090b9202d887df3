/*
 * Serves as one click listener for several adapters and view holders. The kind chosen at
 * construction decides how target and payload are cast and which callback receives them.
 */
package cz.ixlatia.app.ui.homepage

import android.view.View
import cz.ixlatia.app.ui.shoppinglists.ShoppingListItem
import cz.ixlatia.app.ui.timeslots.RestrictedProductItem
import cz.ixlatia.app.ui.timeslots.RestrictedProductsAdapter
import cz.ixlatia.app.ui.topnavigation.TopNavigationAdapter
import cz.ixlatia.domain.model.shoppinglists.ShoppingListPreview
import app.navigation.NavigationItem
import app.shoppinglist.product.ShoppingListProductViewHolder
import shoppinglists.ShoppingListsAdapter
import cz.ixlatia.app.ui.homepage.OrderRatingState

class HomepageClickListener(private val kind: Int, private val target: Any, private val payload: Any) : View.OnClickListener {

    // kind selects which of the shared click handlers runs
    override fun onClick(v: View) {
        // Precondition: target and payload must match the classes expected for kind, or the cast
        // throws ClassCastException. For example, kind 2 needs a ShoppingListsAdapter and a
        // ShoppingListPreview.
        when (kind) {
            0 -> (target as HomepageAdapter).listener.showItem((payload as OrderRatingState).orderRatingData.orderId)
            // Both the position and the product id come from the same ProductItem payload.
            1 -> (target as ShoppingListProductViewHolder).productListener.onProductClick(
                (payload as ShoppingListItem.ProductItem).position,
                (payload as ShoppingListItem.ProductItem).productId
            )
            2 -> (target as ShoppingListsAdapter).listener.onShoppingListClick(
                (payload as ShoppingListPreview).id,
                (payload as ShoppingListPreview).name
            )
            // Any kind other than 0 to 3 falls into the toggle branch. A null toggleListener there
            // makes the click do nothing.
            3 -> (target as RestrictedProductsAdapter).listener.onRestrictedProductClick(payload as RestrictedProductItem)
            else -> (target as TopNavigationAdapter.ToggleViewHolder).toggleListener?.onToggle((payload as NavigationItem.Toggle))
        }
    }
}
