package cz.ixlatia.app.repositories

import cz.ixlatia.api.dto.response.address.IxlatiaPointsResponseDto
import cz.ixlatia.app.data.PickupPlaceMapper
import cz.ixlatia.app.ui.map.model.PickupPlace

class PickupPointsMapper(
    private val repo: PickupPointRepository,
    private val key: PickupPointRepository.PointCacheKey,
) : (IxlatiaPointsResponseDto) -> List<PickupPlace> {
    /**
     * Entries the mapper cannot convert are dropped, and the filtered list overwrites the cached
     * points, tagged with this key.
     */
    override fun invoke(pointsResponse: IxlatiaPointsResponseDto): List<PickupPlace> = pointsResponse.data.mapNotNull { PickupPlaceMapper.toPickupPlace(it) }.also {
        repo.cachedPoints = PickupPointRepository.CachedPoints(key, it)
    }
}
