/*
 * Converts a shoppable-category result into a resource and stores it in the view model's UI state.
 */
package cz.ixlatia.app.vm.categories

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.category.Shoppable
import cz.ixlatia.framework.resultToResource
import kotlinx.coroutines.flow.update

internal class FetchShoppableCoroutine(
    private val viewModel: BaseCategoryViewModel
) {
    operator fun invoke(result: Result<Shoppable?>) {
        viewModel.uiStateFlow.update { it.copy(shoppableCategory = result.resultToResource()) }
    }
}
