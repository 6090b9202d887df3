/*
 * Writes each sub-category list resource into the view model's UI state, asking for auto-scroll
 * only while the fetch is processing and the state marks a tab class.
 */
package cz.ixlatia.app.vm.categories

import app.category.CategoryBasic
import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.update

class FetchStateUpdater(
    private val viewModel: BaseCategoryViewModel,
) {

    suspend fun update(listResource: Resource<List<CategoryBasic>>) {
        viewModel.uiStateFlow.update {
            it.copy(
                subCategories = listResource,
                shouldAutoScroll = listResource is Resource.Processing && viewModel.uiStateFlow.value.isTabClass,
            )
        }
    }
}
