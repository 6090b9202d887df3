/*
 * Maps a network result carrying an IxlatiaPointsResponseDto through a PickupPointsMapper built
 * from the given cache and key, then converts the mapped result to a resource with toResource.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.api.dto.response.address.IxlatiaPointsResponseDto
import cz.ixlatia.framework.toResource
import network.result.NetworkResult

class KeyedResourceMapper(
    private val thisRun: DeliveryTimesCache,
    private val key: DeliveryTimesCache.PointCacheKey
) : Function1<NetworkResult<*>, Any?> {
    override fun invoke(apiResponse: NetworkResult<*>): Any? {
        return (apiResponse as NetworkResult<IxlatiaPointsResponseDto>).map(
            block = PickupPointsMapper(thisRun, key)
        ).toResource()
    }
}
