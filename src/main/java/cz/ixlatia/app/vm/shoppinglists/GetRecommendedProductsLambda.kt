/*
 * Loads the shopping-list recommendation component for the whisperer screen and merges it into the
 * UI state. isLoading is raised first and cleared on every outcome. A successful response replaces
 * the recommended product ids and title and hides the no-results message. An error response
 * becomes a consumable error event, and a thrown exception becomes the error directly.
 */
package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.component.ComponentData
import cz.ixlatia.domain.model.component.ComponentSubtype
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update

suspend fun ShoppingListWhispererViewModel.GetRecommendedProductsLambda() {
    mutableUiState.update {
        it.copy(
            isLoading = true
        )
    }

    runCatching {
        componentUseCase.getComponents(
            ComponentSubtype.SHOPPING_LISTS_RECOMMEND,
            shoppingListId,
            null,
            null,
            FilterSettings()
        ) as Response<*>
    }.onSuccess { response ->
        val newUiState = when (response) {
            is Response.Success<*> -> {
                // The data is expected to be a ProductSection for the SHOPPING_LISTS_RECOMMEND
                // subtype.
                val data = response.data as ComponentData.ProductSection

                Response.Success(
                    mutableUiState.value.copy(
                        recommendedProductsIds = data.productIds,
                        recommendedProductsTitle = data.name,
                        showSearchNoResults = false
                    )
                )
            }

            else -> {
                response
            }
        }

        val errorEvent =
            (newUiState as? Response.Error<*>)?.let { ConsumableEvent(it.toUiErrorFromResponse()) }

        // A Success carries the whole new state; when peek yields no state, the current state is
        // kept and only loading and error change.
        mutableUiState.value =
            (newUiState.peek() as ShoppingListWhispererUiState? ?: mutableUiState.value).copy(
                isLoading = false,
                error = errorEvent
            )
    }.onFailure { error ->
        mutableUiState.update {
            it.copy(
                isLoading = false,
                error = error.toUiErrorResult()
            )
        }
    }
}
