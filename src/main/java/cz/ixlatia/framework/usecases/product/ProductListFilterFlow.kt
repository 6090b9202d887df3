/*
 * Passes through a stream of product list resources, dropping every Processing item so collectors
 * see only Success and Error results.
 */
package cz.ixlatia.framework.usecases.product

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductListFilterFlow(
    private val upstream: Flow<Resource<ProductList>>,
) : Flow<Resource<ProductList>> {
    override suspend fun collect(collector: FlowCollector<Resource<ProductList>>) {
        upstream.collect(ProductListFilterCollector(collector))
    }

    class ProductListFilterCollector(
        private val downstream: FlowCollector<Resource<ProductList>>,
    ) : FlowCollector<Resource<ProductList>> {
        override suspend fun emit(value: Resource<ProductList>) {
            // An upstream that only ever emits Processing gives collectors no values at all.
            if (value is Resource.Processing) {
                // processing states are not propagated
                return
            }
            // Non-Processing items are forwarded unchanged and in order.
            downstream.emit(value)
        }
    }
}
