/*
 * On every Notification, whatever its kind, asks CartViewModel to fetch the shopping list state
 * again.
 */
package cz.ixlatia.app.vm.cart

import io.reactivex.Notification

internal class CartRefreshTrigger(
    private val cartViewModel: CartViewModel
) : (Notification<*>) -> Unit {
    override fun invoke(subscription: Notification<*>) {
        cartViewModel.fetchShoppingListState()
    }
}
