/*
 * Wraps an upstream category detail flow so that collecting it routes each value through
 * CategoryDetailFlowCollector, which forwards only Success resources downstream.
 */
package cz.ixlatia.app.vm.categories

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.CategoryDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CategoryDetailFlow(
    private val upstream: Flow<Resource<CategoryDetail?>>,
) : Flow<Resource<CategoryDetail?>> {

    override suspend fun collect(collector: FlowCollector<Resource<CategoryDetail?>>) {
        upstream.collect(CategoryDetailFlowCollector(collector))
    }
}
