/*
 * Runs once a list has loaded. It builds a chain from the repository's cacheSubject and a
 * LoadedDeliveriesEmitter holding that list, subscribes to it, and hands the subscription to
 * repository.disposables.
 */
package cz.ixlatia.app.repositories

import io.reactivex.internal.operators.observable.i0_2
import io.reactivex.internal.operators.observable.i_2

class ListPublishAction(
    private val repository: PickupPointRepository,
) : (List<*>) -> Unit {
    override fun invoke(dtos: List<*>) {
        // Hands the loaded list to the cached stream and reports stream failures.
        val cached = i0_2(repository.cacheSubject)
        val withDeliveries = i_2(cached, LoadedDeliveriesEmitter(repository, castList(dtos)), ps.a_2.d, ps.a_2.c)
        repository.disposables.d(
            i_2(withDeliveries, ps.a_2.d, ThrowableReporter2, ps.a_2.c).r()
        )
    }

    /**
     * The cast is unchecked and no element is inspected, so a wrong element type only fails later
     * where the elements are used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> castList(list: List<*>): List<T> = list as List<T>
}
