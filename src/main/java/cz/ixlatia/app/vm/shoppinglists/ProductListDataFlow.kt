/*
 * Filters a cold stream of product list resources: each collect call subscribes to the upstream
 * anew and sends every value through a filtering collector before the caller's collector sees it.
 */
package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductListData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that forwards every upstream emission except [Resource.Processing],
 * which is swallowed.
 */
class ProductListDataFlow(
    private val upstream: Flow<Resource<ProductListData>>,
) : Flow<Resource<ProductListData>> {

    /**
     * Wrapping the caller's collector means the filter applies separately to each collection, with
     * no state shared between them.
     */
    override suspend fun collect(collector: FlowCollector<Resource<ProductListData>>) {
        upstream.collect(ProcessingFilterCollector(collector))
    }

    class ProcessingFilterCollector(
        private val downstream: FlowCollector<Resource<ProductListData>>,
    ) : FlowCollector<Resource<ProductListData>> {

        override suspend fun emit(value: Resource<ProductListData>) {
            // A dropped value never reaches the downstream collector, and the remaining values
            // keep their upstream order.
            if (value is Resource.Processing) return
            downstream.emit(value)
        }
    }

}

/** Drops the Processing emissions (the whisperer row's product). */
fun Flow<Resource<ProductListData>>.productListDataFlow() = ProductListDataFlow(this)
