/*
 * Loads this product's user data and folds it into the UI state. A thrown exception becomes the
 * error, a success updates the shopping-list and watchdog flags, and any other response keeps the
 * state and sets error only for Response.Error.
 */
package cz.ixlatia.app.vm.product

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.product.ProductUserData
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update

internal suspend fun ProductDetailViewModel.fetchProductUserData() {
    // Exceptions from the repository call are caught here, so they reach onFailure instead of the
    // caller.
    runCatching {
        productScopeHolder.productRepository.getProductUserData(productId)
    }.onFailure { error ->
        mutableState.update { newState ->
            newState.copy(error = error.toUiErrorResult())
        }
    }.onSuccess { response: Response<ProductUserData?> ->
        mutableState.update { lastState ->
            val mappedResponse: Response<*> =
                if (response is Response.Success) {
                    // A success with null data returns lastState untouched, which also leaves any
                    // earlier error in place.
                    val productUserData = response.data ?: return@update lastState
                    // For example, shoppingRoutine false with ids [7] still gives
                    // isInAnyShoppingList true.
                    Response.Success(
                        lastState.copy(
                            isInAnyShoppingList =
                                productUserData.shoppingRoutine ||
                                    productUserData.shoppingListIds.isNotEmpty(),
                            watchdogActive = productUserData.watchDogActive,
                        ),
                    )
                } else {
                    response
                }
            val newState = mappedResponse.peek() as ProductDetailUiState? ?: lastState
            newState.copy(
                error =
                    (mappedResponse as? Response.Error<*>)?.let { errorResponse ->
                        ConsumableEvent(errorResponse.toUiErrorFromResponse())
                    },
            )
        }
    }
}
