/*
 * Adapts a Kotlin two-argument function to an RxJava BiFunction and casts its result by kind: 0 to
 * Optional, 1 to List, and any other value to Resource.
 */
package cz.ixlatia.app.tracking

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource

class BiFunctionAdapter(
    private val kind: Int,
    private val wrappedFunction: Function2<Any?, Any?, Any?>
) : io.reactivex.functions.BiFunction<Any?, Any?, Any?> {
    /**
     * A result whose type does not match the kind throws ClassCastException inside the stream.
     */
    override fun apply(first: Any?, second: Any?): Any? = when (kind) {
        0 -> wrappedFunction(first, second) as Optional<*>
        1 -> wrappedFunction(first, second) as List<*>
        else -> wrappedFunction(first, second) as Resource<*>
    }
}
