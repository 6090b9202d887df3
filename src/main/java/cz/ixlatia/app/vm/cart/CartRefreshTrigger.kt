package cz.ixlatia.app.vm.cart

import `is`.l_2

internal class CartRefreshTrigger(
    private val cartViewModel: CartViewModel
) : (l_2) -> Unit {
    /**
     * The subscription itself is unused; its arrival alone triggers a shopping list state fetch.
     */
    override fun invoke(subscription: l_2) {
        cartViewModel.fetchShoppingListState()
    }
}
