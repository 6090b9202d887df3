/*
 * Wraps an (Any?) -> Any? function, such as the response mappers in this package, as an RxJava
 * Function whose output is checked against a type chosen by caseIndex. The value is returned
 * unchanged, and only its runtime class is checked.
 */
package cz.ixlatia.api

import cart.EmptyCartInfo
import cz.ixlatia.app.payment.PaymentState
import cz.ixlatia.app.user.cart.CartReviewSyncResult
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.MultiResult
import network.result.NetworkResult

// Applies the wrapped function and casts its result to the type expected for the given case
class SwitchFunctionAdapter(
    @JvmField val caseIndex: Int,
    @JvmField val function: (Any?) -> Any?,
) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(t: Any): Any {
        // Casts to star-projected types check only the outer class, not type arguments, and any
        // caseIndex outside 0 to 28, negatives included, falls to the Resource check.
        return when (caseIndex) {
            0 -> (function(t) as NetworkResult<*>)
            1 -> (function(t) as io.reactivex.ObservableSource<*>)
            2 -> (function(t) as Resource<*>)
            3 -> (function(t) as Resource<*>)
            // For example, caseIndex 4 passes a PaymentState through but throws ClassCastException
            // for any other result.
            4 -> (function(t) as PaymentState)
            5 -> (function(t) as Resource<*>)
            6 -> (function(t) as Resource<*>)
            7 -> (function(t) as Resource<*>)
            8 -> (function(t) as Resource<*>)
            9 -> (function(t) as Resource<*>)
            // A null result fails in every case, since each target type is non-null.
            10 -> (function(t) as Boolean)
            11 -> (function(t) as List<*>)
            12 -> (function(t) as Resource<*>)
            13 -> (function(t) as CartReviewSyncResult)
            14 -> (function(t) as EmptyCartInfo)
            15 -> (function(t) as CartReviewSyncResult)
            16 -> (function(t) as Resource<*>)
            17 -> (function(t) as Resource<*>)
            18 -> (function(t) as Boolean)
            19 -> (function(t) as Resource<*>)
            20 -> (function(t) as Resource<*>)
            21 -> (function(t) as Optional<*>)
            22 -> (function(t) as org.reactivestreams.Publisher<*>)
            23 -> (function(t) as MultiResult<*, *>)
            24 -> (function(t) as Result<*>)
            25 -> (function(t) as Result<*>)
            26 -> (function(t) as Result<*>)
            27 -> (function(t) as Result<*>)
            28 -> (function(t) as Result<*>)
            else -> (function(t) as Resource<*>)
        }
    }
}
