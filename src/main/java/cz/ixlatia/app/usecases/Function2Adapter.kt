package cz.ixlatia.app.usecases

import io.reactivex.functions.BiFunction

// Lets a Kotlin function be passed where a BiFunction is expected.
class Function2Adapter<T1, T2, R>(
        val id: Int,
        private val function: Function2<T1, T2, R>
) : BiFunction<T1, T2, R> {
    /**
     * Delegates directly; any exception from the wrapped function reaches the caller unchanged.
     */
    override fun apply(v1: T1, v2: T2): R = function(v1, v2)

}
