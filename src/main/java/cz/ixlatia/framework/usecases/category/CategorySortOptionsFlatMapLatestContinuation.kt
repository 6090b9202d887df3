/*
 * Converts one sorting option resource into a flow of resources. Errors and processing states pass
 * on as one-item flows. A success that holds a sorting option becomes a sorting component flow
 * built from detailUseCase, and any failure inside that flow is emitted as an error resource.
 */
package cz.ixlatia.framework.usecases.category

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.CategoryComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf

/**
 * Maps the sorting option resource to the flow of its sorting component data.
 */
private fun CategorySortOptionsUseCase.categorySortOptionsFlatMapLatest(resource: Resource<Optional<CategoryComponent.Sorting>>): Flow<Resource<*>> {
    return when (resource) {
        is Resource.Error -> {
            // Only the source and message are copied, so any data or type carried by the incoming
            // error is dropped.
            flowOf(Resource.Error(resource.source, resource.message))
        }
        is Resource.Processing -> {
            flowOf(Resource.Processing())
        }
        is Resource.Success -> {
            when (val data = resource.data) {
                // A success with no payload and a peek that yields null both end in the same error
                // message.
                null -> {
                    flowOf(Resource.Error(ErrorSource.THROWABLE, "Category structure data not available"))
                }
                else -> {
                    // The sorting is rebuilt from its id, type and layout before it goes to
                    // detailUseCase, and catch covers only the sorting component flow.
                    data.peek { sort ->
                        SortingComponentFlow(
                            detailUseCase(
                                CategoryComponent.Sorting(
                                    sort.id,
                                    sort.type,
                                    sort.layout,
                                )
                            )
                        ).catch { error ->
                            handleSortingComponentDataError(error)
                        }
                    } ?: flowOf(Resource.Error(ErrorSource.THROWABLE, "Category structure data not available"))
                }
            }
        }
    }
}
