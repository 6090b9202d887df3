/*
 * Refreshes orders and then the shopping-list previews, one after the other.
 */
package cz.ixlatia.app.vm.cart

class EmptyButtonsStatusLoader(
    private val cartViewModel: CartViewModel
) {

    suspend fun load() {
        cartViewModel.refreshOrders()
        cartViewModel.refreshPreviewOfShoppingLists()
    }
}
