/*
 * Adapts a flow of cached raw items into a flow of ProductUserData lists, deserializing each
 * item's value on every upstream emission. Each collect starts a new collection of upstream
 * through a fresh ProductUserDataCollector.
 */
package cz.ixlatia.framework.sources

import app.cache.model.CacheResultItem
import cz.ixlatia.domain.model.product.ProductUserData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductUserInfoFlow(
    private val upstream: Flow<List<CacheResultItem>>,
    private val objectMapperHolder: ProductUserDataCache
) : Flow<List<ProductUserData>> {

    override suspend fun collect(collector: FlowCollector<List<ProductUserData>>) {
        upstream.collect(ProductUserDataCollector(collector, objectMapperHolder))
    }

    class ProductUserDataCollector(
        private val collector: FlowCollector<List<ProductUserData>>,
        private val objectMapperHolder: ProductUserDataCache
    ) : FlowCollector<List<CacheResultItem>> {

        override suspend fun emit(value: List<CacheResultItem>) {
            val arrayList = ArrayList<ProductUserData>(value.size)
            for (item in value) {
                // Items keep their upstream order. An empty list emits an empty list. An exception
                // from readValue leaves emit and ends the collection.
                val userData = objectMapperHolder.objectMapper.readValue(
                    item.value,
                    ProductUserData::class.java
                )
                arrayList.add(userData)
            }
            collector.emit(arrayList)
        }
    }
}
