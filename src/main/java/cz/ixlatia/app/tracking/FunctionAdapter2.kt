package cz.ixlatia.app.tracking

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource

class FunctionAdapter2(
    private val kind: Int,
    private val wrappedFunction: Function2<Any?, Any?, Any?>
) : ns.b_2<Any?, Any?, Any?> {
    /**
     * kind picks the type the result is cast to: 0 gives Optional, 1 gives List, and any other
     * value gives Resource. A mismatch throws ClassCastException.
     */
    override fun f(first: Any?, second: Any?): Any? = when (kind) {
        0 -> wrappedFunction(first, second) as Optional<*>
        1 -> wrappedFunction(first, second) as List<*>
        else -> wrappedFunction(first, second) as Resource<*>
    }
}
