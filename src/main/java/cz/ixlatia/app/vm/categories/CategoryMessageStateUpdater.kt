package cz.ixlatia.app.vm.categories

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.model.category.CategoryMessage
import kotlinx.coroutines.flow.update

/**
 * Callback for category message state updates.
 * Stores the category message event in the view model state.
 */
internal fun BaseCategoryViewModel.updateCategoryMessage(
    callback: ConsumableEvent<Optional<CategoryMessage>>
) {
    // The new event always replaces the previous categoryMessage, whatever that held.
    uiStateFlow.update { currentState ->
        currentState.copy(categoryMessage = callback)
    }
}
