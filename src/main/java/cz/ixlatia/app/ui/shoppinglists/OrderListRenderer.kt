/*
 * Renders the order shopping list state: it submits the items to the buy-again adapter and updates
 * the select-all checkbox and the create button.
 */
package cz.ixlatia.app.ui.shoppinglists

import androidx.core.view.isVisible
import cz.ixlatia.app.vm.cart.shoppingLists.OrderShoppingListUiState

class OrderListRenderer(private val fragment: ShoppingListFromOrderFragment) :
    (OrderShoppingListUiState) -> Unit {
    override fun invoke(successState: OrderShoppingListUiState) {
        fragment.buyAgainAdapter.submitList(successState.items)
        // The select-all checkbox is hidden when there are no items.
        fragment.binding!!.checkboxSelectAll.isVisible =
            successState.items.isNotEmpty()
        fragment.binding!!.btnCreateShoppingList.apply {
            // Needs at least one selected item and no load in progress; three items with none
            // selected leave the button disabled.
            isEnabled = !successState.isLoading && successState.items.any { it.isSelected }
        }
    }
}
