package cz.ixlatia.api

import functions.ApplyFunction

/**
 * Adapts a plain Kotlin function to ApplyFunction without changing its result.
 */
class IndexedFunctionWrapper<T, R>(val caseIndex: Int, val mapper: (T) -> R) : ApplyFunction<T, R> {
    // caseIndex only tells the merged mappings apart; every one of them forwards to mapper
    override fun apply(t: T): R = mapper(t)
}
