package cz.ixlatia.app.repositories

import cz.ixlatia.app.repositories.DeliveryTimesCache.DeliveryTimesCache2
import cz.ixlatia.app.repositories.DeliveryTimesCache.DeliveryTimesCache2.PointIdKey

/**
 * Returns, in the given order, the point ids whose delivery times must be fetched again.
 */
private class PointIdsNotCachedFilter(private val pointIds: List<Number>): (DeliveryTimesCache2) -> List<Number> {
    override fun invoke(deliveryTimes: DeliveryTimesCache2): List<Number> {
        // Keeps the points with no cached delivery times or with entries older than one minute.
        return pointIds.filter {
            val cachedValue = deliveryTimes.entries[it.toPointId()]
            // Staleness is strictly over 60000 ms. An entry 60001 ms old is refetched, while one
            // exactly 60000 ms old still counts as cached.
            cachedValue == null || System.currentTimeMillis() - cachedValue.timestamp > 60000L
        }
    }

    private fun Number.toPointId(): PointIdKey = PointIdKey(this)

}
