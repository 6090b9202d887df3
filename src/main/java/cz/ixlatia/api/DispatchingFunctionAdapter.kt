/*
 * Wraps one untyped lambda so that it can serve as an RxJava Consumer, Function or Predicate. The
 * kind field selects a branch, but every branch passes the incoming value to the same lambda. The
 * only extra step is in accept for kind 13, which touches SearchProductTabViewModel.Companion
 * before calling the lambda.
 */
package cz.ixlatia.api

import cz.ixlatia.app.vm.search.SearchProductTabViewModel
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class DispatchingFunctionAdapter(
    val kind: Int,
    val function: (Any?) -> Any?,
) : Consumer<Any?>, Function<Any?, Any?>, Predicate<Any?> {

    override fun apply(t: Any?): Any? {
        // Kinds 0 to 28 and the else branch all return function(t), so the mapped value depends
        // only on the lambda and never on kind.
        return when (kind) {
            0 -> function(t)
            1 -> function(t)
            2 -> function(t)
            3 -> function(t)
            4 -> function(t)
            5 -> function(t)
            6 -> function(t)
            7 -> function(t)
            8 -> function(t)
            9 -> function(t)
            10 -> function(t)
            11 -> function(t)
            12 -> function(t)
            13 -> function(t)
            14 -> function(t)
            15 -> function(t)
            16 -> function(t)
            17 -> function(t)
            18 -> function(t)
            19 -> function(t)
            20 -> function(t)
            21 -> function(t)
            22 -> function(t)
            23 -> function(t)
            24 -> function(t)
            25 -> function(t)
            26 -> function(t)
            27 -> function(t)
            28 -> function(t)
            else -> function(t)
        }
    }

    override fun accept(t: Any?) {
        // The lambda's return value is discarded here.
        when (kind) {
            0 -> function(t)
            1 -> function(t)
            2 -> function(t)
            3 -> function(t)
            4 -> function(t)
            5 -> function(t)
            6 -> function(t)
            7 -> function(t)
            8 -> function(t)
            9 -> function(t)
            10 -> function(t)
            11 -> function(t)
            12 -> function(t)
            13 -> {
                // Reading the field makes sure SearchProductTabViewModel's static state is initialized.
                SearchProductTabViewModel.Companion
                function(t)
            }
            else -> function(t)
        }
    }

    override fun test(t: Any?): Boolean {
        return when (kind) {
            // The lambda must return a non-null Boolean. Any other result, including null, makes
            // this cast throw when the predicate runs, and the else branch has the same
            // requirement.
            0 -> function(t) as Boolean
            else -> {
                function(t) as Boolean
            }
        }
    }
}
