/*
 * Maps a stream of product stock resources into expiration resources for one price id, keeping
 * each item's Success, Processing or Error state. Each collection subscribes to the upstream anew
 * through ExpirationMapCollector, which converts and forwards every item in order.
 */
package cz.ixlatia.framework.usecases.product

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.Expiration
import cz.ixlatia.domain.model.product.ProductStocksData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExpirationByPriceFlow(
    private val upstream: Flow<Resource<ProductStocksData?>>,
    private val priceId: Long?,
) : Flow<Resource<Expiration?>> {
    override suspend fun collect(
        collector: FlowCollector<Resource<Expiration?>>,
    ) {
        upstream.collect(ExpirationMapCollector(collector, priceId))
    }

    class ExpirationMapCollector(
        private val downstream: FlowCollector<Resource<Expiration?>>,
        private val priceId: Long?,
    ) : FlowCollector<Resource<ProductStocksData?>> {
        override suspend fun emit(value: Resource<ProductStocksData?>) {
            fun ProductStocksData?.expirationFromData(): Expiration? {
                if (this == null) return null
                // A null priceId is looked up as 0L.
                val stock = stockByPriceId(priceId ?: 0L)
                // Null data stays null, but data with no matching stock yields Expiration.Unknown.
                return stock?.expiration ?: Expiration.Unknown
            }

            val emitValue = when (value) {
                is Resource.Success -> Resource.Success(value.data.expirationFromData())
                is Resource.Processing -> Resource.Processing(value.data.expirationFromData())
                is Resource.Error -> Resource.Error(
                    value.source,
                    value.message,
                    value.data.expirationFromData(),
                    value.type
                )
            }
            downstream.emit(emitValue)
        }
    }
}
