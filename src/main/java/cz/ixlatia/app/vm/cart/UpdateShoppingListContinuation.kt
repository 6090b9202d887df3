/*
 * Updates the shopping list from the cart and refreshes it only when that call does not throw.
 */
package cz.ixlatia.app.vm.cart

@Suppress("TooGenericExceptionCaught")
suspend fun CartViewModel.updateShoppingList() {
    runCatching {
        shoppingListsRepository.updateShoppingListFromCart()
    }
        .onSuccess {
            refreshCartShoppingList()
        }
}
