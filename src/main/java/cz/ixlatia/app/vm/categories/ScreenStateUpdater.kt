/*
 * Posts a UI error, wrapped in a ConsumableEvent, into the shared view model state, but drops it
 * when the current state is flagged as a tab class.
 */
package cz.ixlatia.app.vm.categories

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.framework.uiState.UiError
import kotlinx.coroutines.flow.update

class ScreenStateUpdater(
    private val viewModel: BaseCategoryViewModel
) {
    fun update(uiError: UiError) {
        if (!viewModel.uiStateFlow.value.isTabClass) {
            viewModel.uiStateFlow.update {
                it.copy(error = ConsumableEvent(uiError))
            }
        }
    }
}
