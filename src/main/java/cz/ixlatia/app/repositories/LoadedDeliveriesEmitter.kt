package cz.ixlatia.app.repositories

import sheet.DeliveryItem

internal class LoadedDeliveriesEmitter(
    private val repository: PickupPointRepository,
    private val loadedDeliveries: List<DeliveryItem>
) : (PickupPointRepository.DeliveryCache) -> Unit {
    /**
     * Subscribers of cacheSubject receive a new cache built from the given one plus
     * loadedDeliveries.
     */
    override fun invoke(cache: PickupPointRepository.DeliveryCache) {
        repository.cacheSubject.onNext(PickupPointRepository.DeliveryCache.withItems(cache, loadedDeliveries))
    }
}
