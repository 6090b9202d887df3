package cz.ixlatia.app.repositories

import io.reactivex.functions.Consumer
import sheet.DeliveryItem

/**
 * Adds the loaded delivery times to the pickup points' delivery cache, keeping the entries it held.
 */
internal class PickupDeliveryTimesStore(private val repository: DeliveryTimesCache) : Consumer<List<DeliveryItem>> {
    override fun accept(items: List<DeliveryItem>) {
        val cache = repository.cacheSubject
        cache.onNext(DeliveryTimesCache.DeliveryCache.DeliveryCacheUpdater.withItems(cache.value, items))
    }
}
