package cz.ixlatia.framework.sources

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.MultiResult
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.framework.usecases.search.SearchUseCaseImpl
import io.reactivex.functions.Function

// Adapts a Kotlin function to an Rx mapping function; the opcode selects the result type of the call site
class OptionalMappingFunction(val opcode: Int, val mapper: (Any) -> Any) : Function<Any, Any> {

    /**
     * Works like ResultMappingFunction, but opcodes 1 to 3 expect MultiResult or Optional. An
     * opcode outside 0 to 5 expects Resource.
     */
    override fun apply(value: Any): Any = when (opcode) {
        0 -> mapper(value) as Result<*>
        1 -> mapper(value) as MultiResult<*, *>
        2 -> mapper(value) as Optional<*>
        3 -> mapper(value) as Optional<*>
        4 -> mapper(value) as Resource<*>
        5 -> {
            val defaultSort: Sort = SearchUseCaseImpl.DEFAULT_SORT
            mapper(value)
        }
        else -> mapper(value) as Resource<*>
    }
}
