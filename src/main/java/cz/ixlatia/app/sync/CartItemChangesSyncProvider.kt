/*
 * Turns the cart's item stream into sync results. Processing states are dropped. Any other state
 * becomes true only on success. An error becomes a final false, and each result updates progress.
 */
package cz.ixlatia.app.sync

import cz.ixlatia.app.data.Progress
import cz.ixlatia.app.user.cart.CartRepository
import cz.ixlatia.domain.common.Resource
import io.reactivex.Observable

class CartItemChangesSyncProvider(val cart: CartRepository) : BaseSyncProvider("cartItemChangesSyncProvider", 30_000L) {

    override fun createObservable(progress: Progress): Observable<Boolean> =
        (cart.observeAllItems() as Observable<Resource<*>>)
            .filter(FunctionConsumerPredicate(IsNotProcessingFilter))
            .map { IsSuccessFilter(it) }
            .onErrorReturn { FalseOnErrorMapper(it) }
            .doOnNext { ProgressSuccessHandler(progress)(it) }
            .doOnError { ProgressErrorHandler(progress)(it) }
}
