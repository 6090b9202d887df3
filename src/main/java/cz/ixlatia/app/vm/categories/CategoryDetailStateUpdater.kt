/*
 * Replaces the current category resource in the shared view model UI state through an atomic
 * update, so concurrent state writers are not lost.
 */
package cz.ixlatia.app.vm.categories

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.CategoryDetail
import kotlinx.coroutines.flow.update

class CategoryDetailStateUpdater(
    private val viewModel: BaseCategoryViewModel
) {
    fun update(resource: Resource<CategoryDetail>) {
        viewModel.uiStateFlow.update {
            it.copy(currentCategory = resource)
        }
    }
}
