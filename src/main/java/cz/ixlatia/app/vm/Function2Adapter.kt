package cz.ixlatia.app.vm

import io.reactivex.functions.BiFunction

// Adapts a two-argument Kotlin function to the io.reactivex.functions.BiFunction interface
class Function2Adapter<A, B>(
    private val function: Function2<A, B, Any?>
) : BiFunction<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(first: Any?, second: Any?): Any? {
        // Erased casts never fail here; a mismatched argument throws where the function uses it.
        return function.invoke(first as A, second as B)
    }
}
