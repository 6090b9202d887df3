/*
 * Adapts a Kotlin (Any?) -> Any? function to RxJava 2's Function interface, so a plain lambda can
 * be passed to operators that expect that type.
 */
package cz.ixlatia.api

// Each kind stands for a separate lambda; all forward straight to the wrapped function.
class FunctionDispatcher(
    val kind: Int,
    val function: (Any?) -> Any?,
) : io.reactivex.functions.Function<Any?, Any?> {
    /**
     * kind never changes the outcome: for any value, including those outside 0..24 that fall to
     * else, the wrapped function runs once on the input, and its result, or any exception it
     * throws, goes straight back to the caller.
     */
    override fun apply(input: Any?): Any? = when (kind) {
        0 -> function.invoke(input)
        1 -> function.invoke(input)
        2 -> function.invoke(input)
        3 -> function.invoke(input)
        4 -> function.invoke(input)
        5 -> function.invoke(input)
        6 -> function.invoke(input)
        7 -> function.invoke(input)
        8 -> function.invoke(input)
        9 -> function.invoke(input)
        10 -> function.invoke(input)
        11 -> function.invoke(input)
        12 -> function.invoke(input)
        13 -> function.invoke(input)
        14 -> function.invoke(input)
        15 -> function.invoke(input)
        16 -> function.invoke(input)
        17 -> function.invoke(input)
        18 -> function.invoke(input)
        19 -> function.invoke(input)
        20 -> function.invoke(input)
        21 -> function.invoke(input)
        22 -> function.invoke(input)
        23 -> function.invoke(input)
        24 -> function.invoke(input)
        else -> function.invoke(input)
    }
}
