/*
 * Saves the chosen routine day for the list and sets PelleVikViewModel's loading, error and
 * back-navigation state around the repository call.
 */
package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.shoppinglists.ShoppingListSettingsDayOfWeek
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update

internal suspend fun PelleVikViewModel.updateShoppingListCoroutine(
    selectedDay: ShoppingListSettingsDayOfWeek,
) {
    // Loading is set before the call, and both outcomes below reset it to false.
    mutableUiState.update { state ->
        state.copy(
            isLoading = true
        )
    }

    // A thrown exception sets the error event and clears loading but leaves navigateBackOnSuccess
    // as it was.
    runCatching {
        shoppingListsRepository.updateShoppingListById(shoppingListId, null, selectedDay)
    }.fold(
        onSuccess = {
            val response = it.map {
                // A success carries a one-shot navigateBackOnSuccess event set to true.
                mutableUiState.value.copy(navigateBackOnSuccess = ConsumableEvent(true))
            }
            // The error always follows the latest response, a success clears it
            mutableUiState.value = (response.peek() ?: mutableUiState.value).copy(
                isLoading = false,
                error = (response as? Response.Error)?.let { error ->
                    ConsumableEvent(error.toUiErrorFromResponse())
                }
            )
        },
        onFailure = {
            mutableUiState.update { state ->
                state.copy(
                    isLoading = false,
                    error = it.toUiErrorResult()
                )
            }
        }
    )
}
