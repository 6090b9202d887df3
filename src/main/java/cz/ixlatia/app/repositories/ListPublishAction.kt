package cz.ixlatia.app.repositories

import io.reactivex.Observable

class ListPublishAction(
    private val repository: PickupPointRepository,
) : (List<*>) -> Unit {
    override fun invoke(dtos: List<*>) {
        // Hands the loaded list to the cached stream and reports stream failures.
        val cached = repository.cacheSubject.take(1)
        // Each call captures its own list in a new LoadedDeliveriesEmitter and builds a new chain
        // over the same cache subject.
        val withDeliveries = io.reactivex.internal.operators.observable.ObservableDoOnEach(cached, LoadedDeliveriesEmitter(repository, dtos), io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION)
        repository.disposables.add(
            io.reactivex.internal.operators.observable.ObservableDoOnEach(withDeliveries, io.reactivex.internal.functions.Functions.emptyConsumer(), ThrowableReporter2, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION).subscribe()
        )
    }
}
