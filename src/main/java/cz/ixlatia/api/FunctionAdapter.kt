/*
 * Lets one Kotlin lambda be passed to RxJava both as a Consumer and as a Function. Both methods
 * switch on kind, but every branch, else included, calls function with the argument unchanged. The
 * result is therefore the same for any kind value.
 */
package cz.ixlatia.api

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Wraps a function so it can be passed where a consumer or a mapper is expected.
 */
class FunctionAdapter(val kind: Int, val function: (Any?) -> Any?) : Consumer<Any?>, Function<Any?, Any?> {
    /**
     * The lambda's return value is dropped here, so only its side effects matter when it is used
     * as a Consumer.
     */
    override fun accept(consumer: Any?) {
        // Values 0 to 16 and any other number all reach the same call.
        when(kind) {
            0 -> function(consumer)
            1 -> function(consumer)
            2 -> function(consumer)
            3 -> function(consumer)
            4 -> function(consumer)
            5 -> function(consumer)
            6 -> function(consumer)
            7 -> function(consumer)
            8 -> function(consumer)
            9 -> function(consumer)
            10 -> function(consumer)
            11 -> function(consumer)
            12 -> function(consumer)
            13 -> function(consumer)
            14 -> function(consumer)
            15 -> function(consumer)
            16 -> function(consumer)
            else -> function(consumer)
        }
    }

    /**
     * Whatever function returns is passed straight back, null included, with no cast or check.
     */
    override fun apply(t: Any?): Any? {
        return when(kind) {
            // Each of the cases 0 to 28 and the else branch gives the identical result.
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
}
