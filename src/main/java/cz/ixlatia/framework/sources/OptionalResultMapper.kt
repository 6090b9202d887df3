/*
 * Adapts a plain Kotlin function into an RxJava Function, checking the mapper's output against a
 * type chosen by the selector before handing it back as R.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import io.reactivex.functions.Function

class OptionalResultMapper<T, R>(val selector: Int, val mapper: (T) -> R) : Function<T, R> {

    // The selector tells which result type the wrapped mapper yields.
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R = when (selector) {
        // Selectors 0 and 1 expect Result, 2 to 4 Optional, 5 Pair, and any other value Resource;
        // a null output passes every branch, while any other type throws ClassCastException.
        0 -> mapper(t) as Result<*>?
        1 -> mapper(t) as Result<*>?
        2 -> mapper(t) as Optional<*>?
        3 -> mapper(t) as Optional<*>?
        4 -> mapper(t) as Optional<*>?
        5 -> mapper(t) as Pair<*, *>?
        else -> mapper(t) as Resource<*>?
    } as R

}
