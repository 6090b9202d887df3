/*
 * Lets a collector of first-delivery time resources receive raw network results. Each result is
 * converted to a Resource, and its payload is reduced to the optional message it carries. The same
 * loading state is then emitted downstream.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.api.dto.response.FirstDelivery
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.framework.networkResultToResource
import network.result.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

/** Collector decorator that maps first-delivery network result to a [Resource]. */
internal class FirstDeliveryTimeCollector(
    private val downstream: FlowCollector<Resource<Optional<String>>>
) : FlowCollector<NetworkResult<FirstDelivery>> {
    override suspend fun emit(value: NetworkResult<FirstDelivery>) {
        val result = networkResultToResource(value)
        val data = result.data?.let { it.message.toOptional() }
        // The same state is rebuilt with the new payload, and an Error keeps its source, message
        // and type.
        val resource = when (result) {
            is Resource.Success -> Resource.Success(data)
            is Resource.Processing -> Resource.Processing(data)
            is Resource.Error -> Resource.Error(result.source, result.message, data, result.type)
        }
        downstream.emit(resource)
    }
}
