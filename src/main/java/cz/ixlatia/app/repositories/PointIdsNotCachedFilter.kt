package cz.ixlatia.app.repositories

import cz.ixlatia.app.repositories.DeliveryTimesCache.DeliveryCache
import cz.ixlatia.app.repositories.DeliveryTimesCache.DeliveryCache.DeliveryCacheKey

/**
 * Returns, in the given order, the point ids whose delivery times must be fetched again.
 */
internal class PointIdsNotCachedFilter(private val pointIds: List<Number>): (DeliveryCache) -> List<Number> {
    override fun invoke(deliveryTimes: DeliveryCache): List<Number> {
        // Keeps the points with no cached delivery times or with entries older than one minute.
        return pointIds.filter {
            val cachedValue = deliveryTimes.entries[it.toPointId()]
            // Staleness is strictly over 60000 ms. An entry 60001 ms old is refetched, while one
            // exactly 60000 ms old still counts as cached.
            cachedValue == null || System.currentTimeMillis() - cachedValue.timestamp > 60000L
        }
    }

    private fun Number.toPointId(): DeliveryCacheKey = DeliveryCacheKey(this)

}
