package cz.ixlatia.framework.sources

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import io.reactivex.functions.Function

// Adapts a Kotlin function to an Rx mapping function; the opcode selects the result type of the call site
class ResultMappingFunction(val opcode: Int, val mapper: (Any) -> Any) : Function<Any, Any> {

    /**
     * Each opcode casts the mapper's output to the type its call site expects. A mismatch throws
     * ClassCastException. Opcode 5 returns the output uncast.
     */
    override fun apply(value: Any): Any = when (opcode) {
        0 -> mapper(value) as Result<*>
        1 -> mapper(value) as Result<*>
        2 -> mapper(value) as Result<*>
        3 -> mapper(value) as Result<*>
        4 -> mapper(value) as Resource<*>
        5 -> mapper(value)
        6 -> mapper(value) as Resource<*>
        else -> mapper(value) as Resource<*>
    }
}
