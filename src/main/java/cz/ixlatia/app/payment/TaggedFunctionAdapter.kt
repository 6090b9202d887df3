/*
 * Adapts a Kotlin one-argument function to RxJava's Consumer and Function interfaces. Every kind
 * branch in both methods calls the function with the value unchanged, so kind never alters
 * behaviour. accept discards the function's result, while apply returns it.
 */
package cz.ixlatia.app.payment

class TaggedFunctionAdapter(private val kind: Int, private val function: (Any?) -> Any?) :
    io.reactivex.functions.Consumer<Any?>, io.reactivex.functions.Function<Any?, Any?> {
    override fun accept(`object`: Any?) {
        when (kind) {
            0 -> function.invoke(`object`)
            1 -> function.invoke(`object`)
            2 -> function.invoke(`object`)
            3 -> function.invoke(`object`)
            4 -> function.invoke(`object`)
            5 -> function.invoke(`object`)
            6 -> function.invoke(`object`)
            7 -> function.invoke(`object`)
            8 -> function.invoke(`object`)
            9 -> function.invoke(`object`)
            else -> function.invoke(`object`)
        }
    }

    override fun apply(`object`: Any?): Any? {
        when (kind) {
            0 -> return function.invoke(`object`)
            else -> return function.invoke(`object`)
        }
    }
}
