/*
 * Converts the points response into pickup places, dropping entries whose conversion yields null.
 * It stores the list in the cache under the given key, then returns it.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.api.dto.response.address.IxlatiaPointsResponseDto
import cz.ixlatia.app.data.toPickupPlace
import cz.ixlatia.app.ui.map.model.PickupPlace

class PickupPointsMapper(
    private val repo: DeliveryTimesCache,
    private val key: DeliveryTimesCache.PointCacheKey,
) : (IxlatiaPointsResponseDto) -> List<PickupPlace> {
    override fun invoke(pointsResponse: IxlatiaPointsResponseDto): List<PickupPlace> = pointsResponse.data.mapNotNull { it.toPickupPlace() }.also {
        repo.cachedPoints = DeliveryTimesCache.CachedPoints(key, response = it)
    }
}
