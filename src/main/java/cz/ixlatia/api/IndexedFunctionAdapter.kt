/*
 * Wraps a single untyped function so that it can serve as an RxJava Function, Predicate or
 * Consumer. The integer index chooses the branch inside whichever interface method the caller
 * invokes. In apply and test, each branch calls the function once and casts its result to the type
 * expected for that index. The cast is the only runtime check on what the function returns.
 * Indexes are read differently by each method, so the same index can expect different types.
 */
package cz.ixlatia.api

import cz.ixlatia.app.firebase.IxlatiaMessagingService
import cz.ixlatia.app.ui.auth.AuthDashboardFragment
import cz.ixlatia.app.ui.auth.ForgottenPasswordFragment
import cz.ixlatia.app.ui.orderrating.OrderRatingFragment
import cz.ixlatia.app.user.cart.CartReviewSyncResult
import cz.ixlatia.app.vm.search.SearchProductTabViewModel
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Response
import network.result.NetworkResult

class IndexedFunctionAdapter(
    val index: Int,
    val function: (Any?) -> Any?
) : io.reactivex.functions.Function<Any?, Any?>, io.reactivex.functions.Predicate<Any?>, io.reactivex.functions.Consumer<Any?> {
    /**
     * The function is called once for its effect, and its return value is dropped in every branch.
     */
    override fun accept(parameter: Any?): Unit {
        when (index) {
            0 -> {
                IxlatiaMessagingService.DEFAULT_CODE
                function.invoke(parameter)
            }
            1, 2, 3, 4, 5 -> {
                function.invoke(parameter)
            }
            6 -> {
                ForgottenPasswordFragment.INITIAL_STATE
                function.invoke(parameter)
            }
            7, 8, 9, 10, 11, 12 -> {
                function.invoke(parameter)
            }
            else -> {
                SearchProductTabViewModel.DEFAULT_PAGING
                function.invoke(parameter)
            }
        }
    }

    /**
     * The cast value is returned as Any?, so the cast only checks the result at runtime. A wrong
     * type throws ClassCastException. A null result also fails, because every target type is
     * non-nullable.
     */
    override fun apply(parameter: Any?): Any? {
        return when (index) {
            0, 1, 2 -> {
                // Star projections check only the outer class. For example, any NetworkResult
                // passes here whatever its type argument.
                function.invoke(parameter) as NetworkResult<*>
            }
            3, 4, 5, 6 -> {
                function.invoke(parameter) as Resource<*>
            }
            7 -> {
                function.invoke(parameter) as org.reactivestreams.Publisher<*>
            }
            8, 9, 10, 11 -> {
                function.invoke(parameter) as Resource<*>
            }
            12 -> {
                // If the function returns the string "yes" for index 12, this cast throws instead
                // of returning a value.
                function.invoke(parameter) as Boolean
            }
            13 -> {
                AuthDashboardFragment.DEFAULT_VALUE
                function.invoke(parameter) as Boolean
            }
            14 -> {
                OrderRatingFragment.NO_ID
                // Index 14 is the only index that expects a String.
                function.invoke(parameter) as String
            }
            15 -> {
                function.invoke(parameter) as Boolean
            }
            16 -> {
                function.invoke(parameter) as CartReviewSyncResult
            }
            17 -> {
                function.invoke(parameter) as Optional<*>
            }
            18, 19 -> {
                function.invoke(parameter) as Resource<*>
            }
            20 -> {
                function.invoke(parameter) as io.reactivex.ObservableSource<*>
            }
            21 -> {
                function.invoke(parameter) as Resource<*>
            }
            22 -> {
                function.invoke(parameter) as Response<*>
            }
            23 -> {
                function.invoke(parameter) as ConsumableEvent<*>
            }
            24 -> {
                SearchProductTabViewModel.DEFAULT_PAGING
                function.invoke(parameter) as org.reactivestreams.Publisher<*>
            }
            25 -> {
                function.invoke(parameter) as Resource<*>
            }
            26 -> {
                function.invoke(parameter) as Boolean
            }
            27 -> {
                function.invoke(parameter) as Optional<*>
            }
            28 -> {
                function.invoke(parameter) as Resource<*>
            }
            else -> {
                // Index 29, any higher index and any negative index all land here and expect a
                // Publisher.
                function.invoke(parameter) as org.reactivestreams.Publisher<*>
            }
        }
    }

    /**
     * Every branch requires a non-null Boolean. For example, a function returning null makes test
     * throw rather than return false.
     */
    override fun test(parameter: Any?): Boolean {
        return when (index) {
            0 -> {
                function.invoke(parameter) as Boolean
            }
            1 -> {
                IxlatiaMessagingService.DEFAULT_CODE
                function.invoke(parameter) as Boolean
            }
            else -> {
                function.invoke(parameter) as Boolean
            }
        }
    }
}
