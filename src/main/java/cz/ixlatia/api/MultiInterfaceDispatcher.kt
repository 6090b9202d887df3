/*
 * Wraps one (Any?) -> Any? function so the same object can act as an RxJava 2 Function, Consumer
 * or Predicate, or as a Play Services OnSuccessListener. kind only matters in accept and test,
 * where one value each routes the call through a helper from the domain repository package instead
 * of calling the function directly. apply and onSuccess call the function for every kind.
 */
package cz.ixlatia.api

import cz.ixlatia.domain.repository.applyConsumer
import cz.ixlatia.domain.repository.testPredicate

// Each kind stands for a separate lambda; almost all forward straight to the wrapped function.
class MultiInterfaceDispatcher(
    val kind: Int,
    val function: (Any?) -> Any?,
) : io.reactivex.functions.Function<Any?, Any?>, io.reactivex.functions.Consumer<Any?>, io.reactivex.functions.Predicate<Any?>, com.google.android.gms.tasks.OnSuccessListener<Any?> {
    /**
     * Every branch, else included, returns the function's result for the input.
     */
    override fun apply(input: Any?): Any? = when (kind) {
        0 -> function.invoke(input)
        1 -> function.invoke(input)
        2 -> function.invoke(input)
        3 -> function.invoke(input)
        4 -> function.invoke(input)
        5 -> function.invoke(input)
        6 -> function.invoke(input)
        7 -> function.invoke(input)
        8 -> function.invoke(input)
        9 -> function.invoke(input)
        10 -> function.invoke(input)
        11 -> function.invoke(input)
        12 -> function.invoke(input)
        13 -> function.invoke(input)
        14 -> function.invoke(input)
        15 -> function.invoke(input)
        16 -> function.invoke(input)
        17 -> function.invoke(input)
        18 -> function.invoke(input)
        19 -> function.invoke(input)
        20 -> function.invoke(input)
        21 -> function.invoke(input)
        22 -> function.invoke(input)
        23 -> function.invoke(input)
        24 -> function.invoke(input)
        25 -> function.invoke(input)
        26 -> function.invoke(input)
        27 -> function.invoke(input)
        28 -> function.invoke(input)
        else -> function.invoke(input)
    }
    /**
     * The function's return value is discarded; only kind 13 hands both the input and the function
     * to applyConsumer.
     */
    override fun accept(input: Any?) {
        when (kind) {
            0 -> function.invoke(input)
            1 -> function.invoke(input)
            2 -> function.invoke(input)
            3 -> function.invoke(input)
            4 -> function.invoke(input)
            5 -> function.invoke(input)
            6 -> function.invoke(input)
            7 -> function.invoke(input)
            8 -> function.invoke(input)
            9 -> function.invoke(input)
            10 -> function.invoke(input)
            11 -> function.invoke(input)
            12 -> function.invoke(input)
            13 -> applyConsumer(input, function)
            else -> function.invoke(input)
        }
    }
    /**
     * Ignores kind and drops the function's result.
     */
    override fun onSuccess(input: Any?) {
        function.invoke(input)
    }
    /**
     * Kind 2 delegates to testPredicate. For every other kind the result is cast to Boolean, so a
     * null or non-Boolean result throws at the cast instead of counting as false.
     */
    override fun test(input: Any?): Boolean = when (kind) {
        1 -> function.invoke(input) as Boolean
        2 -> testPredicate(input, function)
        else -> function.invoke(input) as Boolean
    }
}
