package cz.ixlatia.app.firebase

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * A Kotlin function handed to Rx as a consumer (its result dropped) or as a mapper. kind tells the
 * call sites apart; every kind calls the function the same way.
 */
class RxCallbackAdapter<T>(@JvmField val kind: Int, @JvmField val function: (T) -> Any?) : Consumer<T>, Function<T, Any?> {
    override fun accept(value: T) {
        function(value)
    }

    override fun apply(value: T): Any? = function(value)
}
