/*
 * Wraps a flow of product resources so that collectors never see Resource.Processing values. Each
 * upstream value goes through an inner collector, which drops those values and forwards the rest
 * unchanged.
 */
package cz.ixlatia.framework.usecases.product

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductBasic
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProductDetailFlow(
    private val upstream: Flow<Resource<ProductBasic>>,
) : Flow<Resource<ProductBasic>> {

    override suspend fun collect(collector: FlowCollector<Resource<ProductBasic>>) {
        upstream.collect(ProductDetailCollector(collector))
    }

    private class ProductDetailCollector(private val downstream: FlowCollector<Resource<ProductBasic>>) :
        FlowCollector<Resource<ProductBasic>> {

        override suspend fun emit(value: Resource<ProductBasic>) {
            // Any other Resource kind, including Success and Error, passes through as it is.
            if (value !is Resource.Processing) {
                downstream.emit(value)
            }
        }
    }
}
