/*
 * Fetches the cart tooltip tutorial on the tutorial use case's context and publishes it to the UI
 * state as a one-shot event.
 */
package cz.ixlatia.app.vm.cart

import cz.ixlatia.common.ConsumableEvent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import cz.ixlatia.api.dto.request.tutorial.TutorialTypeDto
import cz.ixlatia.domain.common.Response

suspend fun CartViewModel.loadTooltip() {
    // runCatching absorbs any thrown failure and leaves the state unchanged.
    runCatching {
        val tutorial = withContext(
            tutorialUseCase.contextSource.context
        ) {
            // The cart's shopping-list tooltip.
            val response = tutorialUseCase.tutorialRepository.getTutorial(TutorialTypeDto.SHOPPING_CART_TOOLTIP.serverValue)
            (response as? Response.Success)?.data
        }
        // A non-success response or null data gives null, so nothing is published.
        tutorial?.let { loadedTutorial ->
            uiState.update {
                it.copy(tutorial = ConsumableEvent(loadedTutorial))
            }
        }
    }
}
