/*
 * Wraps an untyped Kotlin lambda as an RxJava Function so it can be passed to operators that
 * expect one. Every value of kind, including negative values and values above 28, takes a branch
 * that calls function with the input and returns its result as is. Any exception thrown by the
 * lambda propagates out of apply.
 */
package cz.ixlatia.api

import io.reactivex.functions.Function

/**
 * Function adapter
 */
class FunctionAdapter2(
    val kind: Int,
    val function: (Any?) -> Any?
) : Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        return when (kind) {
            0 -> function.invoke(t)
            1 -> function.invoke(t)
            2 -> function.invoke(t)
            3 -> function.invoke(t)
            4 -> function.invoke(t)
            5 -> function.invoke(t)
            6 -> function.invoke(t)

            7 ->  function.invoke(t)
            8 -> function.invoke(t)
            9 -> function.invoke(t)
            10 -> function.invoke(t)
            11 -> function.invoke(t)
            12 ->  function.invoke(t)
            13 -> function.invoke(t)
            14 -> function.invoke(t)
            15 -> function.invoke(t)
            16 -> function.invoke(t)
            17 -> function.invoke(t)
            18 -> function.invoke(t)
            19 -> function.invoke(t)
            20 -> function.invoke(t)
            21 -> function.invoke(t)
            22 -> function.invoke(t)
            23 -> function.invoke(t)
            24 -> function.invoke(t)
            25 -> function.invoke(t)
            26 -> function.invoke(t)
            27 -> function.invoke(t)
            28 -> function.invoke(t)
            else ->  function.invoke(t)
        }
    }
}
