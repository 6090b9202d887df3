/*
 * Adapts a flow of CacheItem lists into a flow of CacheResultItem lists. Collecting it collects
 * upstream through a ReadAllCollector, which converts every item and forwards the new list
 * downstream.
 */
package cz.ixlatia.cache

import app.cache.model.CacheResultItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedReadAllFlow(
    private val upstream: Flow<List<CacheItem>>,
    private val converter: CacheProvider
) : Flow<List<CacheResultItem>> {
   
    override suspend fun collect(collector: FlowCollector<List<CacheResultItem>>) {
        upstream.collect(ReadAllCollector(collector, converter))
    }

    internal class ReadAllCollector(
        private val collector: FlowCollector<List<CacheResultItem>>,
        private val converter: CacheProvider
    ) : FlowCollector<List<CacheItem>> {
        override suspend fun emit(value: List<CacheItem>) {
            // The output keeps upstream order and size, so an empty list is forwarded as an empty
            // list.
            collector.emit(value.map {
                converter.run {
                    CacheResultItem(it.id, it.hash, it.type, it.value, it.timeStamp)
                }
            })
        }
    }
}
