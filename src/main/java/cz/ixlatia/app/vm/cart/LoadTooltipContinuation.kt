package cz.ixlatia.app.vm.cart

import cz.ixlatia.common.ConsumableEvent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun CartViewModel.loadTooltip() {
    // Failures are caught, leaving the state unchanged.
    runCatching {
        val tutorial = withContext(
            tutorialUseCase.settings.context
        ) {
            tutorialUseCase.invoke()
        }
        // A null tutorial causes no state update.
        tutorial?.let { loadedTutorial ->
            uiState.update {
                it.copy(tutorial = ConsumableEvent(loadedTutorial))
            }
        }
    }
}
