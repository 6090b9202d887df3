/*
 * Forwards every resource from the category view use case, for one select request, into a given
 * collector.
 */
package cz.ixlatia.app.vm.categories

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.CategoryProductIdsWrapper
import cz.ixlatia.domain.model.category.CategoryProductSelectData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FilterSortFlatMapCoroutine(private val viewModel: BaseCategoryViewModel) {

    suspend operator fun invoke(
        collector: FlowCollector<Resource<CategoryProductIdsWrapper>>,
        data: CategoryProductSelectData
    ) {
        viewModel.categoryViewUseCase(data).let {
            // `emitAll` returns only after the use case's flow completes, and each value is passed
            // on in order.
            collector.emitAll(it)
        }
    }
}
