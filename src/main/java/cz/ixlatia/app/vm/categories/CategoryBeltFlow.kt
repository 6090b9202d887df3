/*
 * Exposes a flow of domain category-belt resources as a flow of view-object resources by mapping
 * each item as it is collected.
 */
package cz.ixlatia.app.vm.categories

import app.category.CategoryBeltDataVo
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.CategoryBeltData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CategoryBeltFlow(
    upstream: Flow<Resource<CategoryBeltData>>
) : Flow<Resource<CategoryBeltDataVo>> {

    /**
     * The source flow is kept as a public property so callers can still reach the unmapped stream.
     */
    val upstream: Flow<Resource<CategoryBeltData>> = upstream

    override suspend fun collect(collector: FlowCollector<Resource<CategoryBeltDataVo>>) {
        // Each collect starts a new collection of upstream, so nothing is shared between
        // collectors.
        upstream.collect(CategoryBeltCollector(collector))
    }
}
