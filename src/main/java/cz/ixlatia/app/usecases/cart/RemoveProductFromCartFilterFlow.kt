/*
 * Relays each resource from the upstream flow in order, dropping Processing states so collectors
 * see only other states.
 */
package cz.ixlatia.app.usecases.cart

import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class RemoveProductFromCartFilterFlow(
    private val upstream: Flow<Resource<String>>
) : Flow<Resource<String>> {

    override suspend fun collect(
        collector: FlowCollector<Resource<String>>
    ) {
        upstream.collect {
            // Processing items are discarded outright, not held back or replaced.
            if (it !is Resource.Processing)
                collector.emit(it)
        }
    }
}
