/*
 * Builds one cart refresh. It requests the cart through cartV2Api with "v2" and maps the raw
 * result with CartApiResponseMapper on the api's scheduler. CartResponseHandler then handles each
 * mapped value. An error is replaced by CartErrorResultMapper's value, and each item goes to
 * CartResourceConsumer as a side effect. The result is then flat-mapped through CartSyncChainer.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.api.ApiMapFunctionB
import cz.ixlatia.api.CartApiResponseMapper
import cz.ixlatia.api.IndexedFunction
import cz.ixlatia.api.MappedCallbackAdapter
import io.reactivex.Observable
import io.reactivex.Single

class CartRefreshFunction(private val cartManager: CartManagerImpl) :
    (Boolean) -> io.reactivex.Observable<*> {
    /**
     * The Boolean argument is not read.
     */
    override fun invoke(it: Boolean): io.reactivex.Observable<*> {
        val cartV2Api = cartManager.cartV2Api
        val cartRequest = cartV2Api.api.getCart("v2")
        val responseMapper = CartApiResponseMapper(cartV2Api)
        val cartResponses = cartRequest.map { responseMapper(it as retrofit2.adapter.rxjava2.Result<Any>) }
            .subscribeOn(cartV2Api.scheduler)
            .toObservable()
        val handledResponses = cartResponses.map(MappedCallbackAdapter(16, CartResponseHandler(cartManager) as (Any?) -> Any?))
        val safeResponses = handledResponses.onErrorReturn(ApiMapFunctionB(11, CartErrorResultMapper as (Any?) -> Any?))
        // Built this way, the operator acts like doOnNext, because its error, complete and dispose
        // hooks do nothing.
        val consumedResponses = io.reactivex.internal.operators.observable.ObservableDoOnEach(
            safeResponses,
            io.reactivex.functions.Consumer<Any?> { CartResourceConsumer(cartManager)(it as cz.ixlatia.domain.common.Resource<*>) },
            io.reactivex.internal.functions.Functions.emptyConsumer(),
            io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
        )
        return consumedResponses.flatMap(IndexedFunction(12, CartSyncChainer(cartManager) as (Any?) -> Any?) as io.reactivex.functions.Function<Any?, io.reactivex.ObservableSource<Any?>>)
    }

}
