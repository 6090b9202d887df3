/*
 * Adapts a flow of product-list resources into product view-data resources, keeping each
 * resource's kind. Collection is lazy: every collect runs the upstream again through a new
 * ProductResourceCollector.
 */
package cz.ixlatia.chef.vm

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductListData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import product.data.ProductViewData
import product.toProductViewData

class ProductResourceFlow(private val upstream: Flow<Resource<ProductListData>>) : Flow<Resource<ProductViewData>> {
  class ProductResourceCollector(private val collector: FlowCollector<Resource<ProductViewData>>) : FlowCollector<Resource<ProductListData>> {
    override suspend fun emit(value: Resource<ProductListData>) {
      // Each variant maps to the same variant, converting only its optional data with a null
      // argument; Error also carries source, message and type over unchanged.
      val productList = when (value) {
        is Resource.Success -> Resource.Success(value.data?.toProductViewData(null))
        is Resource.Processing -> Resource.Processing(value.data?.toProductViewData(null))
        is Resource.Error -> Resource.Error(value.source, value.message, value.data?.toProductViewData(null), value.type)
      }
      collector.emit(productList)
    }
  }

  override suspend fun collect(collector: FlowCollector<Resource<ProductViewData>>) {
    upstream.collect(ProductResourceCollector(collector))
  }
}
