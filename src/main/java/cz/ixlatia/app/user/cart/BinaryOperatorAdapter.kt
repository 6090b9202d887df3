/*
 * Adapts a two-argument function to an RxJava BiFunction, casting the result to Int for kind 0 and
 * to List otherwise.
 */
package cz.ixlatia.app.user.cart

class BinaryOperatorAdapter(private val kind: Int, private val function: (Any?, Any?) -> Any?) : io.reactivex.functions.BiFunction<Any, Any, Any> {
    override fun apply(p0: Any?, p1: Any?): Any = when(kind) {
        0 -> function(p0, p1) as Int
        else -> function(p0, p1) as List<*>
    }
}
