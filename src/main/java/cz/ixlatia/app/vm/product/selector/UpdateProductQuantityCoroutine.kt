/*
 * Sets the selected quantity and sends the change in the background, then waits 300 ms before
 * emitting a one-shot close event and clearing loading. Without a shopping list, the cart gets the
 * difference from cartAmount; with one, the list receives the new absolute quantity. The
 * background jobs are launched, not awaited, so closing does not wait for them.
 */
package cz.ixlatia.app.vm.product.selector

import androidx.lifecycle.viewModelScope
import cz.ixlatia.common.ConsumableEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun ProductQuantityViewModel.updateProductQuantity(newQuantity: Int) {
    mutableState.update { it.copy(selectedQuantity = newQuantity, isLoading = true) }

    val shoppingListId = state.value.shoppingListId
    if (shoppingListId == null) {
        // For example, with cartAmount 5, newQuantity 3 gives -2 and takes the remove branch, 7
        // gives 2 and adds, and 5 gives 0 and still calls addItem.
        val difference = newQuantity - state.value.cartAmount
        if (difference < 0) {
            viewModelScope.launch(Dispatchers.IO) {
                cartUseCase.removeItem(
                    productId = state.value.productId,
                    storeId = state.value.priceId,
                    quantity = difference,
                    source = state.value.cartSource,
                    screenId = state.value.screenId
                )
            }
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                cartUseCase.addItem(
                    productId = state.value.productId,
                    storeId = state.value.priceId,
                    quantity = difference,
                    source = state.value.cartSource,
                    screenId = state.value.screenId
                )
            }
        }
    } else {
        viewModelScope.launch(Dispatchers.IO) {
            updateShoppingListAmount(shoppingListId, newQuantity)
        }
    }

    delay(300L)

    // Emit close event
    mutableState.update {
        it.copy(consumeClose = ConsumableEvent(true), isLoading = false)
    }
}
