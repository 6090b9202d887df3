package cz.ixlatia.app.repositories

import cz.ixlatia.api.dto.response.address.IxlatiaPointsResponseDto
import cz.ixlatia.framework.toResource
import network.result.Result2

/**
 * Binds a cache and key, so each response is mapped by PickupPointsMapper for that key.
 */
class KeyedResourceMapper(
    private val thisRun: DeliveryTimesCache,
    private val key: DeliveryTimesCache.PointCacheKey
) : Function1<Result2<*>, Any?> {
    override fun invoke(apiResponse: Result2<*>): Any? {
        return (apiResponse as Result2<IxlatiaPointsResponseDto>).map(
            block = PickupPointsMapper(thisRun, key)
        ).toResource()
    }
}
