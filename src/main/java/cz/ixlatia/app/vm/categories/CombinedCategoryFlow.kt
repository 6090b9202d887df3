/*
 * Combines the given flows again for each collector and maps every set of latest values through
 * one shared combiner into the category list resource; nothing is emitted until each source flow
 * has emitted once.
 */
package cz.ixlatia.app.vm.categories

import app.category.CategoryListItem
import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class CombinedCategoryFlow(
    private val flows: Array<Flow<Any?>>,
    private val viewModel: BaseCategoryViewModel,
) : Flow<Resource<List<CategoryListItem>>> {
    private val stateCombiner = CategoryStateCombiner(viewModel)

    override suspend fun collect(collector: FlowCollector<Resource<List<CategoryListItem>>>) {
        combine(*flows) { results ->
            stateCombiner.combineStates(results)
        }.collect(collector)
    }
}
