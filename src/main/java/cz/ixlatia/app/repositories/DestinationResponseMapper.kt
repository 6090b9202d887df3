/*
 * Converts a destination NetworkResult into a Single of Resource<Destination>. The payload is
 * mapped with toDestination, and the resource kind and error fields are kept. A successful
 * response also clears the stock source cache and every CacheRegistry cache, and its result is
 * emitted after the cart's Single emits, with the cart value discarded. Any other response is
 * emitted at once.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.api.dto.response.destinations.DestinationResponseDto
import cz.ixlatia.app.data.toDestination
import cz.ixlatia.app.models.Destination
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.networkResultToResource
import cz.ixlatia.framework.sources.CacheRegistry
import io.reactivex.Single
import kotlin.jvm.internal.Lambda
import network.result.NetworkResult

class DestinationResponseMapper(

    private val destinationRepository: DestinationRepository,

) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val response = p1 as NetworkResult<DestinationResponseDto>
        val resource = response.networkResultToResource()
        // A null payload stays null in each branch.
        val mappedResultResource: Resource<Destination> = when (resource) {
            is Resource.Success -> {
                Resource.Success(resource.data?.let { it.destination.toDestination() })
            }

            is Resource.Processing -> {
                Resource.Processing(resource.data?.let { it.destination.toDestination() })
            }

            is Resource.Error -> {
                Resource.Error(
                    source = resource.source,
                    message = resource.message,
                    data = resource.data?.let { it.destination.toDestination() },
                    type = resource.type
                )
            }
        }
        // The check is on the raw NetworkResult, and the caches are cleared here in invoke, before
        // the returned Single is subscribed.
        return if (response is NetworkResult.Success) {
            destinationRepository.stockSource.clearCache()
            CacheRegistry.clearCaches()
            destinationRepository.cart.cartSingle.map(ConstantResultMapper(mappedResultResource))
        } else {
            Single.just(mappedResultResource)
        }
    }
}
