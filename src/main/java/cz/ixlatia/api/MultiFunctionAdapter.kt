/*
 * Adapts one untyped Kotlin lambda to three RxJava interfaces at once, Consumer, Function and
 * Predicate, so a single object can serve as whichever callback an operator needs. Each method
 * passes its input straight to function: accept discards the result, apply returns it, and test
 * casts it to Boolean. The kind field selects the branch, and apply is the only method where a
 * kind changes what runs.
 */
package cz.ixlatia.api

import cz.ixlatia.domain.repository.applyFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Multi-implementing function adapter
 */
class MultiFunctionAdapter(
    val kind: Int,
    val function: (Any?) -> Any?
) : Consumer<Any?>, Function<Any?, Any?>, Predicate<Any?> {
    /**
     * The lambda's return value is ignored here, and any exception it throws propagates to the
     * caller.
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
            else -> function.invoke(input)
        }
    }

    override fun apply(t: Any?): Any? {
        return when (kind) {
            0 -> function.invoke(t)
            1 -> function.invoke(t)
            2 -> function.invoke(t)
            3 -> function.invoke(t)
            4 -> function.invoke(t)
            5 -> function.invoke(t)
            6 -> function.invoke(t)
            7 -> function.invoke(t)
            8 -> function.invoke(t)
            9 -> function.invoke(t)
            10 -> function.invoke(t)
            11 -> function.invoke(t)
            12 -> function.invoke(t)
            13 -> function.invoke(t)
            14 -> function.invoke(t)
            15 -> function.invoke(t)
            16 -> function.invoke(t)
            17 -> function.invoke(t)
            18 -> function.invoke(t)
            19 -> function.invoke(t)
            20 -> function.invoke(t)
            21 -> function.invoke(t)
            22 -> function.invoke(t)
            23 -> function.invoke(t)
            24 -> function.invoke(t)
            25 -> function.invoke(t)
            // Kind 26 passes both the input and the lambda to applyFunction from the domain
            // repository package instead of invoking function directly.
            26 -> applyFunction(t, function)
            27 -> function.invoke(t)
            28 -> function.invoke(t)
            else -> function.invoke(t)
        }
    }

    /**
     * Every kind requires function to return a non-null Boolean, and any other result makes the
     * cast throw.
     */
    override fun test(t: Any?): Boolean {
        return when (kind) {
            0 -> function.invoke(t) as Boolean
            1 -> function.invoke(t) as Boolean
            2 -> function.invoke(t) as Boolean
            else -> function.invoke(t) as Boolean
        }
    }
}
