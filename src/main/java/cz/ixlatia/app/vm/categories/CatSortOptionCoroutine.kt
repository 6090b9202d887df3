/*
 * Applies the default sort of a sorting component resource to the category UI state. If the
 * resource has no data or no default, nothing changes. Otherwise the default becomes
 * `selectedSort`, and also `defaultSort` when no sort was selected yet.
 */
package cz.ixlatia.app.vm.categories

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.category.components.CatComponent
import kotlinx.coroutines.flow.updateAndGet

class CatSortOptionCoroutine(private val viewModel: BaseCategoryViewModel) {

    suspend operator fun invoke(sorting: Resource<CatComponent.Sorting>) {
        sorting.data?.default?.let {
            // This check must run before `selectedSort` is set below; after that it would never be
            // null, and `defaultSort` would never be written.
            if (viewModel.uiStateFlow.value.selectedSort.get() == null) {
                viewModel.uiStateFlow.updateAndGet { model ->
                    model.copy(defaultSort = it.toOptional())
                }
            }
            viewModel.uiStateFlow.updateAndGet { model ->
                model.copy(selectedSort = it.toOptional())
            }
        }
    }
}
