/*
 * Pushes a delivery cache, combined with the loaded delivery items, onto the repository's cache
 * subject.
 */
package cz.ixlatia.app.repositories

import sheet.DeliveryItem

internal class LoadedDeliveriesEmitter(
    private val repository: PickupPointRepository,
    private val loadedDeliveries: List<DeliveryItem>
) : (DeliveryTimesCache.DeliveryCache) -> Unit {
    override fun invoke(cache: DeliveryTimesCache.DeliveryCache) {
        // Each invoke emits exactly one value through onNext.
        repository.cacheSubject.onNext(DeliveryTimesCache.DeliveryCache.DeliveryCacheUpdater.withItems(cache, loadedDeliveries))
    }
}
