/*
 * Fetches share data for the list and publishes it as a one-shot shareData event; an error
 * response or null data leaves the state untouched, and exceptions are not caught here.
 */
package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import kotlinx.coroutines.flow.update

internal suspend fun ShoppingListViewModel.shareShoppingList() {
    shoppingListsRepository.getShareData(shoppingListId).let {
        if (it is Response.Success) {
            it.data?.let { data ->
                stateFlow.update { state ->
                    state.copy(
                        shareData = ConsumableEvent(data)
                    )
                }
            }
        }
    }
}
