/*
 * Loads the products of one past order for the Buy Again screen and publishes them into
 * mutableState. A thrown exception ends the function with an error state, and an error response
 * sets an error event. A success resolves each product through its product flow, then writes the
 * list and the unavailable count together.
 */
package cz.ixlatia.app.vm.profile.buyagain

import app.buyagain.BuyAgainItem
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.order.BuyAgainProduct
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import app.util.AppUtils

internal suspend fun BuyAgainViewModel.fetchDataCoroutine() {
    mutableState.update { it.copy(isLoading = true) }

    val productsResponse = runCatching {
        repeatOrderUseCase.repository.getBuyAgainProducts(orderId)
    }.getOrElse { throwable: Throwable ->
        mutableState.update { it.copy(isLoading = false, error = throwable.toUiErrorResult()) }
        return
    }

    if (productsResponse is Response.Success) {
        productsUseCase.prefetchProducts(productsResponse.data.map { it.id })

        // Products resolve one after another, each waiting for the first non-Processing emission
        // of its flow. A product whose peek() yields null is dropped, so the list can be shorter
        // than the response.
        val itemsList = productsResponse.data.mapNotNull { buyAgainProduct: BuyAgainProduct ->
            productsToCartUseCase
                .getProductFlow(
                    listKey = buyAgainProduct.id,
                    categoryType = "normal"
                )
                .filter { it !is Resource.Processing }
                .first()
                .peek()?.let { AppUtils.toProductItem(it, buyAgainProduct.amount) }
        }

        // Unavailable items go first, and each group keeps response order: for A (orderable), B
        // (not), C (orderable), the list is B, A, C and the unavailable count is 1.
        val fullList: List<BuyAgainItem> = itemsList.filterNot { it.canOrder } + itemsList.filter { it.canOrder }

        mutableState.update { state: BuyAgainUiState ->
            state.copy(
                items = fullList,
                unavailableItemsCount = itemsList.count { !it.canOrder },
                isLoading = false,
                error = null
            )
        }
    } else {
        mutableState.update {
            it.copy(
                isLoading = false,
                error = (productsResponse as? Response.Error)?.let { error ->
                    ConsumableEvent(error.toUiErrorFromResponse())
                }
            )
        }
    }
}
