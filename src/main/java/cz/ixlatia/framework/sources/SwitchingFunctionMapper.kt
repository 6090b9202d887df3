/*
 * Adapts a plain function into an RxJava Function, checking its output against a type chosen by
 * the selector before returning it as R.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import cz.ixlatia.framework.usecases.cart.ProductGroupResult
import io.reactivex.functions.Function

class SwitchingFunctionMapper<T, R>(val selector: Int, val mapper: (T) -> R) : Function<T, R> {

    // The selector tells which result type the wrapped mapper yields.
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R = when (selector) {
        // Selectors 0 to 4 expect Result, 5 ProductGroupResult, and any other value Resource; a
        // null output passes any branch, while a mismatch throws ClassCastException.
        0 -> mapper(t) as Result<*>?
        1 -> mapper(t) as Result<*>?
        2 -> mapper(t) as Result<*>?
        3 -> mapper(t) as Result<*>?
        4 -> mapper(t) as Result<*>?
        5 -> mapper(t) as ProductGroupResult?
        6 -> mapper(t) as Resource<*>?
        else -> mapper(t) as Resource<*>?
    } as R

}
