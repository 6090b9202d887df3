/*
 * Lets one plain function act as an RxJava Function, Consumer or Predicate, with the role set by
 * whichever method the stream calls. The index only picks the result type that apply and test
 * check against.
 */
package cz.ixlatia.api

import app.checkout.model.UserState
import cz.ixlatia.app.user.cart.CartReviewSyncResult
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.config.Module
import network.result.NetworkResult

/**
 * Rx function, consumer and predicate that invokes [function] and checks its result
 * against the type expected for [index].
 */
class IndexedRxAdapter(val index: Int, val function: (Any?) -> Any?) : io.reactivex.functions.Function<Any?, Any?>, io.reactivex.functions.Consumer<Any?>, io.reactivex.functions.Predicate<Any?> {

    /**
     * Runs the function only for its side effects and drops what it returns, so no type check
     * happens here.
     */
    override fun accept(t: Any?) {
        function(t)
    }

    /**
     * A result of the wrong type throws ClassCastException, while null is allowed. Index 17
     * expects a UserState, and any index not listed, such as 29, expects a Result.
     */
    override fun apply(t: Any?): Any? = when (index) {
        0 -> function(t) as io.reactivex.SingleSource<*>?
        2 -> function(t) as NetworkResult<*>?
        3 -> function(t) as org.reactivestreams.Publisher<*>?
        7 -> function(t) as Resource.Success<*>?
        11, 12 -> function(t) as Boolean?
        13, 14, 16, 23 -> function(t) as Optional<*>?
        15, 18 -> function(t) as io.reactivex.ObservableSource<*>?
        17 -> function(t) as UserState?
        19 -> function(t) as CartReviewSyncResult?
        24 -> function(t) as Module.PharmacyModule?
        28 -> function(t) as List<*>?
        1, 4, 5, 6, 8, 9, 10, 20, 21, 22, 25, 26, 27 -> function(t) as Resource<*>?
        else -> function(t) as Result<*>?
    }

    /**
     * Every index expects a non-null Boolean, so a null result fails the cast.
     */
    override fun test(t: Any?): Boolean = when (index) {
        0 -> function(t) as Boolean
        else -> function(t) as Boolean
    }

}
