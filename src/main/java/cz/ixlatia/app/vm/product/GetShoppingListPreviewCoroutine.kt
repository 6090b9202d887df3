/*
 * Asks for a preview of all shopping lists. On success it raises an event telling the UI to open
 * shopping-list creation when none exist, so an empty preview gives ConsumableEvent(true).
 * Exceptions set the error through toUiErrorResult.
 */
package cz.ixlatia.app.vm.product

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update

internal suspend fun ProductDetailViewModel.getShoppingListPreview() {
    runCatching {
        shoppingListsRepository.getPreviewOfAllShoppingLists()
    }.onSuccess { response ->
        val mappedResponse: Response<*> =
            if (response is Response.Success) {
                Response.Success(
                    mutableState.value.copy(
                        openCreateNewShoppingList = ConsumableEvent(response.data.isEmpty()),
                    ),
                )
            } else {
                response
            }
        val newState = mappedResponse.peek() as ProductDetailUiState?
        val error =
            (mappedResponse as? Response.Error<*>)?.let { errorResponse ->
                ConsumableEvent(errorResponse.toUiErrorFromResponse())
            }
        // Falls back to the current value when peek yields null, and clears error unless the
        // response is Response.Error.
        mutableState.value = (newState ?: mutableState.value).copy(error = error)
    }.onFailure { error ->
        mutableState.update { newState ->
            newState.copy(error = error.toUiErrorResult())
        }
    }
}
