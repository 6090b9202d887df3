/*
 * Wraps a flow of product list resources so that each emission comes out as recommended-products
 * data. Collecting this flow collects the source, and a private collector converts every value
 * before passing it on. Nothing is buffered or shared between collections.
 */
package cz.ixlatia.app.vm.search

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductListData
import cz.ixlatia.domain.model.search.RecommendProductsData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps product list resources to recommended products data, keeping the state of each resource.
 */
class RecommendedProductsFlow(private val source: Flow<Resource<ProductListData>>) : Flow<Resource<RecommendProductsData>> {
    override suspend fun collect(collector: FlowCollector<Resource<RecommendProductsData>>) {
        source.collect(RecommendedProductsCollector(collector))
    }

    private class RecommendedProductsCollector(private val downstream: FlowCollector<Resource<RecommendProductsData>>) : FlowCollector<Resource<ProductListData>> {
        override suspend fun emit(value: Resource<ProductListData>) {
            // Null data stays null; otherwise the whole product list and its own cart state are
            // wrapped together.
            val data = value.data?.let { RecommendProductsData(product = it, cartState = it.cartState) }
            // Error keeps its source, message and type. Processing and Success carry only the new
            // data.
            downstream.emit(
                when (value) {
                    is Resource.Error -> Resource.Error(value.source, value.message, data, value.type)
                    is Resource.Processing -> Resource.Processing(data = data)
                    is Resource.Success -> Resource.Success(data = data)
                }
            )
        }
    }
}
