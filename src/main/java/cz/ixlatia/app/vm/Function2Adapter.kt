package cz.ixlatia.app.vm

import ns.b_2

// Adapts a two-argument Kotlin function to the ns.b_2 interface
class Function2Adapter<A, B>(
    private val function: Function2<A, B, Any?>
) : b_2 {

    @Suppress("UNCHECKED_CAST")
    override fun f(first: Any?, second: Any?): Any? {
        // Erased casts never fail here; a mismatched argument throws where the function uses it.
        return function.invoke(first as A, second as B)
    }
}
