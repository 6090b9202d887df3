/*
 * Applies a mapper to each item as an RxJava Function and checks the returned value against a
 * class chosen by switchIndex. The value is passed through unchanged when the check holds.
 */
package cz.ixlatia.api

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import network.result.NetworkResult

/**
 * Same contract as ApiMapFunction but with its own index table: the index is fixed per instance, a
 * mismatched or null result throws, and any index below 0 or above 28 is checked as Result.
 */
class ApiMapFunctionB(val switchIndex : Int, val mapper : (Any?) -> Any?) : io.reactivex.functions.Function<Any?, Any> {
    override fun apply(t: Any?): Any {
        when (switchIndex) {
            0 -> return mapper(t) as NetworkResult<*>
            1 -> return mapper(t) as List<*>
            2 -> return mapper(t) as NetworkResult<*>
            3 -> return mapper(t) as Resource<*>
            4 -> return mapper(t) as Optional<*>
            5 -> return mapper(t) as Resource<*>
            6 -> return mapper(t) as Resource<*>
            // This case is stricter than the other Resource cases: a Resource that is not
            // Resource.Success fails the cast.
            7 -> return mapper(t) as Resource.Success<*>
            8 -> return mapper(t) as Resource<*>
            9 -> return mapper(t) as Optional<*>
            10 -> return mapper(t) as List<*>
            11 -> return mapper(t) as Resource<*>
            12 -> return mapper(t) as Optional<*>
            13 -> return mapper(t) as Resource<*>
            14 -> return mapper(t) as org.reactivestreams.Publisher<*>
            15 -> return mapper(t) as org.reactivestreams.Publisher<*>
            16 -> return mapper(t) as Resource<*>
            17 -> return mapper(t) as List<*>
            18 -> return mapper(t) as Resource<*>
            19 -> return mapper(t) as Optional<*>
            20 -> return mapper(t) as Resource<*>
            21 -> return mapper(t) as Optional<*>
            22 -> return mapper(t) as Resource<*>
            23 -> return mapper(t) as Resource<*>
            24 -> return mapper(t) as Result<*>
            25 -> return mapper(t) as Result<*>
            26 -> return mapper(t) as Result<*>
            27 -> return mapper(t) as Optional<*>
            28 -> return mapper(t) as Result<*>
            else -> return mapper(t) as Result<*>
        }
    }
}
