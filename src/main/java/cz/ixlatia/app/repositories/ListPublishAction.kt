package cz.ixlatia.app.repositories

import sheet.DeliveryItem

class ListPublishAction(
    private val repository: PickupPointRepository,
) : (List<*>) -> Unit {
    override fun invoke(dtos: List<*>) {
        // Hands the loaded list to the cached stream and reports stream failures.
        val cached = repository.cacheSubject.take(1)
        // Each call captures its own list in a new LoadedDeliveriesEmitter and builds a new chain
        // over the same cache subject.
        val withDeliveries = cached.doOnNext(LoadedDeliveriesEmitter(repository, dtos as List<DeliveryItem>)::invoke)
        repository.disposables.add(
            withDeliveries.doOnError(ThrowableReporter2::invoke).subscribe()
        )
    }
}
