/*
 * Each call to invoke asks loadFromCache for a fresh flow and emits all of its values into the
 * given collector.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class MergeSourcesFlowFunction<T>(
    private val loadFromCache: () -> Flow<Optional<T>>
) {
    // Forwards everything the cache flow emits
    suspend operator fun invoke(collector: FlowCollector<Optional<T>>) {
        collector.emitAll(loadFromCache())
    }
}
