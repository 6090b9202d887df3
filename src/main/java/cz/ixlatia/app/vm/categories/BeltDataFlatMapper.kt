/*
 * Turns one category selection into a stream of product-id results by joining its page flow and
 * its filter flow and merging each latest pair through a category-with-products combiner.
 */
package cz.ixlatia.app.vm.categories

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.CategoryProductIdsWrapper
import cz.ixlatia.domain.model.category.CategoryProductSelectData
import cz.ixlatia.framework.usecases.category.CategoryWithProductsCombiner
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn

class BeltDataFlatMapper(
    private val viewModel: BaseCategoryViewModel,
) {

    suspend fun FlowCollector<Resource<CategoryProductIdsWrapper>>.transform(
        it: CategoryProductSelectData,
    ) {
        // combine waits until both sources have emitted, then re-emits on every new value from
        // either; conflate drops pairs a slow collector has not taken, and flowOn moves the
        // upstream work onto the provider dispatcher.
        emitAll(
            combine(
                viewModel.categoryDetailUseCase.pageUseCase.page(
                    categoryId = it.categoryId,
                    categoryType = it.type,
                ),
                viewModel.categoryDetailUseCase.filterUseCase.filter(it),
            ) { result, combined ->
                CategoryWithProductsCombiner().combine(result, combined)
            }.conflate()
                .flowOn(viewModel.categoryDetailUseCase.provider.dispatcher()),
        )
    }
}
