package cz.ixlatia.app.repositories.impl

import cz.ixlatia.api.dto.response.FirstDelivery
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import network.result.NetworkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow decorator that maps first-delivery time to a [Resource]. */
internal class FirstDeliveryTimeFlow(
    private val upstream: Flow<NetworkResult<FirstDelivery>>
) : Flow<Resource<Optional<String>>> {
    override suspend fun collect(collector: FlowCollector<Resource<Optional<String>>>) {
        // Upstream is collected once per collect call, each time through a new mapping collector,
        // so nothing is shared between collectors.
        upstream.collect(FirstDeliveryTimeCollector(collector))
    }
}

/** The first-delivery answers as the message each carries, in a [Resource]. */
internal fun Flow<NetworkResult<FirstDelivery>>.firstDeliveryTime(): Flow<Resource<Optional<String>>?> = FirstDeliveryTimeFlow(this)
