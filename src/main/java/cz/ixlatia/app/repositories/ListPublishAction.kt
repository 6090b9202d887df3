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
        val withDeliveries = io.reactivex.internal.operators.observable.ObservableDoOnEach(cached, LoadedDeliveriesEmitter(repository, dtos), ps.a_2.d, ps.a_2.c, io.reactivex.internal.functions.Functions.EMPTY_ACTION)
        repository.disposables.d(
            io.reactivex.internal.operators.observable.ObservableDoOnEach(withDeliveries, ps.a_2.d, ThrowableReporter2, ps.a_2.c, io.reactivex.internal.functions.Functions.EMPTY_ACTION).subscribe()
        )
    }
}
