/*
 * Loads suggested shopping list names into the view model's state. A Success replaces
 * suggestedNames, and any other response keeps the state it carries or the current one. Exceptions
 * from the call or the mapping are caught into a Result that is dropped, so nothing propagates to
 * the caller.
 */
package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.uiState.toUiErrorFromResponse

/**
 * Fetches name suggestions for shopping lists.
 * Failures are ignored.
 */
class FetchNameSuggestionsSuspend(
    private val viewModel: ShoppingListBaseViewModel<*>,
) {
    suspend fun execute() {
        viewModel.runCatching {
            repository.getSuggestedNames()
        }.mapCatching { response ->
            val data = when (response) {
                is Response.Success -> viewModel.mutableState.value.copy(
                    suggestedNames = response.data,
                )

                else -> response.peek() as ShoppingListsCreateNewUiState?
            }
            val error = (response as? Response.Error<*>)?.let {
                ConsumableEvent(it.toUiErrorFromResponse())
            }

            viewModel.mutableState.value = data ?: viewModel.mutableState.value
        }
    }
}
