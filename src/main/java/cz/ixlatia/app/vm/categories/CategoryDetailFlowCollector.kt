package cz.ixlatia.app.vm.categories

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.CategoryDetail
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that passes on only successful category details.
 */
class CategoryDetailFlowCollector(
    private val downstream: FlowCollector<Resource<CategoryDetail?>>,
) : FlowCollector<Resource<CategoryDetail?>> {

    /**
     * Collectors see no loading or error state, and an upstream that only fails emits nothing at
     * all.
     */
    override suspend fun emit(value: Resource<CategoryDetail?>) {
        // Filter: only emit success resources
        when (value) {
            is Resource.Success -> downstream.emit(value)
            // Processing and Error are dropped
            else -> Unit
        }
    }
}
