/*
 * Converts each resource from the upstream flow into a response with resourceToResponse, emitting
 * one response per item in upstream order.
 */
package cz.ixlatia.app.usecases.cart

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.resourceToResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class RemoveProductFromCartMapFlow(
    private val upstream: Flow<Resource<String>>
) : Flow<Response<String>> {

    override suspend fun collect(
        collector: FlowCollector<Response<String>>
    ) {
        upstream.collect {
            // Emitting inside the upstream collect means downstream exceptions surface through the
            // upstream flow.
            collector.emit(it.resourceToResponse())
        }
    }
}
