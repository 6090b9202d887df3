package cz.ixlatia.api

import io.reactivex.functions.Function

/**
 * Adapts a plain Kotlin function to RxJava's Function without changing its result.
 */
class IndexedFunctionWrapper<T, R>(val caseIndex: Int, val mapper: (T) -> R) : Function<T, R> {
    // caseIndex only tells the merged mappings apart; every one of them forwards to mapper
    override fun apply(t: T): R = mapper(t)
}
