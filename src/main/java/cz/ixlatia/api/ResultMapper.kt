/*
 * Wraps a Kotlin function as an RxJava Function so it can be passed to operators such as map. Each
 * instance stores a kind and the function it calls.
 */
package cz.ixlatia.api

/**
 * Adapts a function to the apply callback; [kind] selects which mapping runs.
 */
class ResultMapper : io.reactivex.functions.Function<Any?, Any?> {
    val kind: Int
    val function: (Any?) -> Any?

    constructor(kind: Int, function: (Any?) -> Any?) {
        this.kind = kind
        this.function = function
    }

    /**
     * Every kind, including any value outside 0 to 27, calls the stored function on t and returns
     * its result unchanged.
     */
    override fun apply(t: Any?): Any? {
        val function = function
        return when (kind) {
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
            else -> function(t)
        }
    }
}
