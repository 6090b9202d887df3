/*
 * Wraps one Kotlin function so a single object can serve as an RxJava Function, Consumer or
 * Predicate. The stored kind is passed to each callback's when. All three callbacks call the same
 * function on their input. A Predicate requires the function to return a Boolean.
 */
package cz.ixlatia.api

import cz.ixlatia.app.vm.search.SearchProductTabViewModel

/**
 * Adapts a function to the apply, accept and test callbacks; [kind] selects which mapping runs.
 */
class SwitchingFunctionAdapter : io.reactivex.functions.Function<Any?, Any?>, io.reactivex.functions.Consumer<Any?>, io.reactivex.functions.Predicate<Any?> {
    val kind: Int
    val function: (Any?) -> Any?

    constructor(kind: Int, function: (Any?) -> Any?) {
        this.kind = kind
        this.function = function
    }

    /**
     * Each kind other than 18, including values outside 0 to 28, calls the function and returns
     * its result unchanged.
     */
    override fun apply(t: Any?): Any? {
        val function = function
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
            18 -> {
                // Reading the field loads the view model's static state
                val pagingManager = SearchProductTabViewModel.DEFAULT_PAGING
                function(t)
            }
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

    /**
     * The result is cast to Boolean, so the call throws if the function returns null or any
     * non-Boolean value.
     */
    override fun test(t: Any?): Boolean {
        val function = function
        return when (kind) {
            0 -> (function(t) as Boolean)
            else -> function(t) as Boolean
        }
    }

    /**
     * The function's result is discarded. Each kind other than 7 simply calls the function.
     */
    override fun accept(t: Any?) {
        val function = function
        when (kind) {
            0 -> function(t)
            1 -> function(t)
            2 -> function(t)
            3 -> function(t)
            4 -> function(t)
            5 -> function(t)
            6 -> function(t)
            7 -> {
                // Reading the field loads the view model's static state
                val pagingManager = SearchProductTabViewModel.DEFAULT_PAGING
                function(t)
            }
            8 -> function(t)
            9 -> function(t)
            else -> function(t)
        }
    }
}
