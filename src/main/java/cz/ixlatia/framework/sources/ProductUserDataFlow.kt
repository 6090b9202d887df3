/*
 * Turns a flow of cached items into a flow of optional ProductUserData, one output per input item.
 * Each item's value is parsed with the cache's ObjectMapper. A null item or null value emits an
 * empty Optional.
 */
package cz.ixlatia.framework.sources

import app.cache.model.CacheResultItem
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.product.ProductUserData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductUserDataFlow(
    private val source: Flow<CacheResultItem?>,
    private val cache: ProductUserDataCache
) :
    Flow<Optional<ProductUserData>> {

    override suspend fun collect(collector: FlowCollector<Optional<ProductUserData>>) {
        // The flow is cold: each collect subscribes to the source again and parses every item
        // afresh.
        source.collect(ProductUserDataCollector(collector, cache))
    }

    private class ProductUserDataCollector(
        private val collector: FlowCollector<Optional<ProductUserData>>,
        private val cache: ProductUserDataCache
    ) : FlowCollector<CacheResultItem?> {

        override suspend fun emit(value: CacheResultItem?) {
            // If readValue fails on malformed data, its exception propagates out of collect and
            // ends the flow.
            collector.emit(value?.value?.let {
                cache.objectMapper.readValue(it, ProductUserData::class.java).toOptional()
            } ?: null.toOptional<ProductUserData>())
        }
    }
}
