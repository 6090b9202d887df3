package cz.ixlatia.app.sync

import cz.ixlatia.api.ApiMapFunction
import cz.ixlatia.api.IndexedFunctionAdapter
import cz.ixlatia.api.MultiInterfaceDispatcher
import cz.ixlatia.app.data.Progress2
import cz.ixlatia.app.notifications.TaggedConsumer
import cz.ixlatia.app.user.cart.CartRepository
import io.reactivex.Observable

class CartItemChangesSyncProvider(val cart: CartRepository) : BaseSyncProvider("cartItemChangesSyncProvider", 30_000L) {

    /**
     * Each cart emission becomes one Boolean: Processing items are skipped, Success maps to true,
     * and an upstream error ends the stream with false.
     */
    override fun createObservable(progress: Progress2): Observable<Boolean> =
        cart.observeAllItems()
            .filter(FunctionConsumerPredicate(IsNotProcessingFilter))
            .map(ApiMapFunction(10, IsSuccessFilter))
            .onErrorReturn(IndexedFunctionAdapter(12, FalseOnErrorMapper))
            .doOnNext(TaggedConsumer(ProgressSuccessHandler(progress), 4))
            .doOnError(MultiInterfaceDispatcher(4, ProgressErrorHandler(progress)))
}
