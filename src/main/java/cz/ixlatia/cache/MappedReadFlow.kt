/*
 * Adapts a flow of nullable CacheItem values into nullable CacheResultItem values. Collecting it
 * collects upstream through a ReadCollector, which copies each item's fields into a
 * CacheResultItem and emits it downstream.
 */
package cz.ixlatia.cache

import app.cache.model.CacheResultItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedReadFlow(
    private val upstream: Flow<CacheItem?>,
    private val converter: CacheProvider
) : Flow<CacheResultItem?> {
   
    override suspend fun collect(collector: FlowCollector<CacheResultItem?>) {
        upstream.collect(ReadCollector(collector, converter))
    }

    internal class ReadCollector(
        private val collector: FlowCollector<CacheResultItem?>,
        private val converter: CacheProvider
    ) : FlowCollector<CacheItem?> {
        override suspend fun emit(value: CacheItem?) {
            // A null from upstream is emitted downstream as null, not skipped.
            collector.emit(value?.let {
                converter.run {
                    CacheResultItem(it.id, it.hash, it.type, it.value, it.timeStamp)
                }
            })
        }
    }
    
}
