/*
 * Turns a parent category detail and its filter settings into a stream of sub-category list
 * resources. Only a successful parent starts a fetch, whose results are mapped, stored in the view
 * model's UI state and passed downstream; Error and Processing parents pass through as one
 * resource.
 */
package cz.ixlatia.app.vm.categories

import app.category.CategoryBasic
import app.category.state.CategoryUiState
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.category.CategoryBase
import cz.ixlatia.domain.model.category.CategoryDetail
import cz.ixlatia.framework.usecases.category.emitSubCategoriesError
import cz.ixlatia.framework.usecases.category.emitProcessing
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.reactive.asFlow

class FetchSubCategoriesFlatMapper(
    private val viewModel: BaseCategoryViewModel,
    private val uiState: CategoryUiState,
) {

    suspend fun FlowCollector<Resource<List<CategoryBasic>>>.flatMap(
        filteredParentCategoryDetail: Pair<Resource<CategoryDetail>, FilterSettings>,
    ) {
        val (parentResource, currentFilterSettings) = filteredParentCategoryDetail
        val resultFlow = when (parentResource) {
            is Resource.Error -> flowOf(parentResource.toListResource())
            is Resource.Processing -> flowOf(parentResource.toListResource())
            is Resource.Success -> {
                val subCategoriesFlow =
                    if (parentResource.data == null) {
                        // A successful parent with no data yields one successful empty list and
                        // makes no repository call.
                        flowOf(Resource.Success(emptyList<CategoryBase>()))
                    } else {
                        val categoryListUseCase = viewModel.porteCategoryListUseCase
                        // The query takes type and id from the UI state given at construction, not
                        // from the parent detail; errors from the reactive source go to
                        // emitSubCategoriesError, and emitProcessing runs before the source
                        // starts.
                        categoryListUseCase.repository
                            .getSubcategories(uiState.type, uiState.categoryId, currentFilterSettings)
                            .asFlow()
                            .flowOn(categoryListUseCase.provider.context)
                            .catch {
                                emitSubCategoriesError(it)
                            }
                            .onStart {
                                emitProcessing()
                            }
                    }

                val fetchStateUpdater = FetchStateUpdater(viewModel)
                // The outer catch and onStart act on the mapped list flow, so a mapping failure
                // becomes an error resource and downstream sees Processing first; onEach then
                // stores every emitted resource, including those, in the UI state.
                CategoryListMappingFlow(subCategoriesFlow.conflate())
                    .catch {
                        FetchErrorEmitter().emitError(collector = this, e = it)
                    }
                    .onStart {
                        FetchProcessingEmitter().emit(collector = this)
                    }
                    .conflate()
                    .onEach(fetchStateUpdater::update)
            }
        }

        emitAll(resultFlow)
    }

    // The parent detail is not mapped; only its presence is kept, as an empty list.
    private fun <T> Resource<T>.toListResource(): Resource<List<CategoryBasic>> {
        // For example, a Processing parent with data gives Processing(emptyList()), and one
        // without data gives Processing(null).
        val data = this.data?.let { emptyList<CategoryBasic>() }
        return when (this) {
            is Resource.Error -> Resource.Error(source = this.source, message = message, data, type = type)
            is Resource.Processing -> Resource.Processing(data = data)
            is Resource.Success -> Resource.Success(data = data)
        }
    }
}
