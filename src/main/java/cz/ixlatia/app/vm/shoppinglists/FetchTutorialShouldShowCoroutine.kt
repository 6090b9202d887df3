/*
 * Asks the user repository whether the shopping-lists tutorial should be shown and, if so, puts
 * its name in the state as a one-shot ConsumableEvent. Nothing else in the state changes.
 */
package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.tutorial.TutorialType
import cz.ixlatia.framework.uiState.toUiErrorFromResponse

class FetchTutorialShouldShowCoroutine(private val viewModel: ShoppingListViewModel) {
    suspend operator fun invoke() {
        // Any failure here is ignored and leaves the state untouched
        try {
            val result = viewModel.userRepository.getTutorialShouldShow(TutorialType.SHOPPING_LISTS)
            val stateFlow = viewModel.stateFlow
            val (tutorialName, error) = when (result) {
                is Response.Success -> Pair(
                    result.data.takeIf { it.show }?.tutorialName?.let { ConsumableEvent(it) },
                    null
                )
                is Response.Error -> Pair(null, ConsumableEvent(result.toUiErrorFromResponse()))
                else -> Pair(null, null)
            }
            // The state is replaced only when there is a name to show. Otherwise the current value
            // is assigned back unchanged, so an earlier pending tutorial event is not cleared.
            stateFlow.value = tutorialName?.let {
                stateFlow.value.copy(showTutorialWithName = it)
            } ?: stateFlow.value
        } catch (e: Throwable) {
        }
    }
}
