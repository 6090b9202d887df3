/*
 * Converts a network result into a Resource of the same kind (success, processing or error). The
 * payload becomes a new AvailabilityNotificationSubscriptionResult when the response carried data,
 * and stays null when it carried none. The body's content is not used.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.app.vm.address.AvailabilityNotificationSubscriptionResult
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.networkResultToResource
import network.result.NetworkResult

object AddressDemandResourceMapper : (NetworkResult<*>) -> Resource<*> {
    override fun invoke(response: NetworkResult<*>): Resource<*> {
        val resource = networkResultToResource(response)
        return when (resource) {
            is Resource.Success -> Resource.Success(resource.data?.let { AvailabilityNotificationSubscriptionResult() })
            is Resource.Processing -> Resource.Processing(resource.data?.let { AvailabilityNotificationSubscriptionResult() })
            is Resource.Error ->
                resource.run {
                    // The error keeps its source, message and type; only the payload is replaced.
                    Resource.Error(
                        source,
                        message,
                        data?.let { AvailabilityNotificationSubscriptionResult() },
                        type
                    )
                }
        }
    }
}
