/*
 * Adapts a Kotlin two-argument function into an RxJava BiFunction, forwarding both inputs
 * unchanged and casting the result.
 */
package cz.ixlatia.app.ui.auth

import cz.ixlatia.domain.common.Resource
import io.reactivex.functions.BiFunction
import app.checkout.model.ApplicationState

// kind selects the result type the wrapped function is expected to return
internal class Function2Adapter(
    private val kind: Int,
    private val function: Function2<Any?, Any?, Any?>,
) : BiFunction<Any?, Any?, Any?> {
    override fun apply(input1: Any?, input2: Any?): Any? =
        when (kind) {
            // A result of the wrong type for kind throws ClassCastException, and null passes every
            // cast. Any kind other than 0 to 3 casts like kind 2.
            0 -> function(input1, input2) as Boolean?
            1 -> function(input1, input2) as ApplicationState?
            2 -> function(input1, input2) as Resource<*>?
            3 -> function(input1, input2) as List<*>?
            else -> function(input1, input2) as Resource<*>?
        }
}
