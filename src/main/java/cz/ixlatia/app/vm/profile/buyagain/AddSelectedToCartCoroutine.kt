/*
 * Sends the selected, orderable Buy Again items to the cart as one batch and reflects the result
 * in mutableState. Loading is raised before the batch is built and cleared on each outcome. A
 * success response emits the number of items sent, and an error response or exception emits an
 * error.
 */
package cz.ixlatia.app.vm.profile.buyagain

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.model.shoppinglists.ShoppingListProductToCart
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update

internal suspend fun BuyAgainViewModel.addSelectedToCartCoroutine() {
    mutableState.update { it.copy(isLoading = true) }
    // Selected items that cannot be ordered are dropped without notice. An empty selection still
    // makes the repository call, with an empty list.
    val toCart = mutableState.value.items
        .filter { it.isSelected && it.canOrder }
        .map {
            ShoppingListProductToCart(
                productId = it.id,
                quantity = it.amount,
                saleId = it.currentPriceId,
                source = CartSource.RepeatOrder
            )
        }

    runCatching { shoppingListsRepository.addAllShoppingListProductsToCart(toCart) }
        .onSuccess { response ->
            mutableState.update {
                it.copy(
                    successfullyAddedItemsCount = if (response is Response.Success) {
                        ConsumableEvent(toCart.size)
                    } else {
                        it.successfullyAddedItemsCount
                    },
                    isLoading = false,
                    error = (response as? Response.Error)?.let {
                        ConsumableEvent(it.toUiErrorFromResponse())
                    }
                )
            }

            // Runs after any returned response, errors included, but not when the call throws.
            cart.sync()
        }
        .onFailure { throwable ->
            mutableState.update { it.copy(isLoading = false, error = throwable.toUiErrorResult()) }
        }
}
