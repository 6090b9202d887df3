/*
 * Wraps a plain function as an RxJava Function and checks the runtime type of each result against
 * the type tied to index, so a result of the wrong type fails right here.
 */
package cz.ixlatia.api

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import network.result.NetworkResult

/**
 * Rx function that invokes [function] and checks its result against the type expected for [index].
 */
class IndexedFunction(val index: Int, val function: (Any?) -> Any?) : io.reactivex.functions.Function<Any?, Any?> {
    /**
     * Every cast is nullable, so a null result passes. Index 8 expects a List, and any index not
     * listed, such as 1, expects a Resource.
     */
    override fun apply(t: Any?): Any? = when (index) {
        0 -> function(t) as NetworkResult<*>?
        5 -> function(t) as Resource.Success<*>?
        7 -> function(t) as Boolean?
        8, 10 -> function(t) as List<*>?
        11, 14, 19, 22, 24 -> function(t) as Optional<*>?
        12 -> function(t) as io.reactivex.ObservableSource<*>?
        23, 25, 26 -> function(t) as Result<*>?
        else -> function(t) as Resource<*>?
    }
}
