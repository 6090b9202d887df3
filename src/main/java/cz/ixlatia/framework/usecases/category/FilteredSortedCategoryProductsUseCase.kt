/*
 * Loads the first page of product ids for a category using the request's sort, size and filters,
 * and turns the repository's reactive stream into a Flow of Resource states. A Processing state
 * comes first, and each later state is rebuilt so its wrapper carries the filters and sort that
 * produced it. Failures become Error states holding the exception's message.
 */
package cz.ixlatia.framework.usecases.category

import app.coroutine.context.ContextSource
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.CategoryProductIdsWrapper
import cz.ixlatia.domain.model.category.CategoryProductSelectData
import cz.ixlatia.domain.repository.CategoryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.reactive.asFlow

class FilteredSortedCategoryProductsUseCase(
    private val repository: CategoryRepository,
    private val dispatcher: ContextSource
) {

    /**
     * The offset is fixed at 0, so each call starts from the first page.
     */
    operator fun invoke(
        requestData: CategoryProductSelectData
    ): Flow<Resource<CategoryProductIdsWrapper>> = repository.getCategoryProductIds(
        type = requestData.type,
        categoryId = requestData.categoryId,
        sort = requestData.sort,
        offset = 0,
        size = requestData.size,
        filters = requestData.filters
    ).asFlow()
        .onStart {
            emit(Resource.Processing())
        }
        .catch {
            // This catch sits after onStart, so it handles failures from the repository stream,
            // and the Error it emits still passes through the map below.
            emit(
                Resource.Error(
                    ErrorSource.THROWABLE,
                    it.localizedMessage
                )
            )
        }.map {
            // The wrapper is null when the incoming state has no data, for example the initial
            // Processing or the Error from the first catch.
            val wrapper = it.data?.let { ids ->
                CategoryProductIdsWrapper(
                    id = ids.id,
                    type = ids.type,
                    productIds = ids.productIds,
                    categoryItems = ids.categoryItems,
                    paging = ids.paging,
                    filterSettings = requestData.filters,
                    sort = requestData.sort
                )
            }
            // Keeps the incoming state kind while swapping in the rebuilt wrapper. An Error keeps
            // its source, message and type.
            when (it) {
                is Resource.Success -> Resource.Success(wrapper)
                is Resource.Processing -> Resource.Processing(wrapper)
                is Resource.Error -> Resource.Error(it.source, it.message, wrapper, it.type)
            }
        }.distinctUntilChanged()
        .catch {
            // Covers exceptions thrown in the map step, which the first catch cannot see.
            emit(Resource.Error(
                ErrorSource.THROWABLE,
                it.localizedMessage
            ))
        }.flowOn(dispatcher.context)

}
