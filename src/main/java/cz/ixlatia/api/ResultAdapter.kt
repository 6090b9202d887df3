/*
 * Wraps an untyped mapper so that it can be passed to RxJava either as a Function or as a
 * Consumer. As a Function, it runs the mapper and casts the result to a type selected by kind. As
 * a Consumer, it runs the mapper and discards the result.
 */
package cz.ixlatia.api

import content.ContentState
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import network.result.NetworkResult
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import app.product.ProductInfo2
import state.ViewState

/**
 * Kinds 0 through 28 select a type, and any other value falls to the else branch, which casts to
 * Result.
 */
class ResultAdapter(@JvmField val kind: Int, @JvmField val mapper: (Any?) -> Any?) : Function<Any?, Any?>, Consumer<Any?> {

    /**
     * Null results pass every cast. A non-null result of the wrong class throws
     * ClassCastException; for example, kind 8 accepts 5 but rejects "5". Generic casts such as
     * Resource<*> check only the class, not its type argument.
     */
    override fun apply(item: Any?): Any? = when(kind) {
        0 -> mapper(item) as NetworkResult<*>?
        1 -> mapper(item) as ContentState?
        2 -> mapper(item) as Resource<*>?
        3 -> mapper(item) as Resource<*>?
        4 -> mapper(item) as Resource<*>?
        5 -> mapper(item) as List<*>?
        6 -> mapper(item) as List<*>?
        7 -> mapper(item) as Resource<*>?
        8 -> mapper(item) as Int?
        9 -> mapper(item) as List<*>?
        10 -> mapper(item) as Resource<*>?
        11 -> mapper(item) as Resource<*>?
        12 -> mapper(item) as List<*>?
        13 -> mapper(item) as Resource<*>?
        14 -> mapper(item) as Resource<*>?
        15 -> mapper(item) as ProductInfo2?
        16 -> mapper(item) as Resource<*>?
        17 -> mapper(item) as Resource<*>?
        18 -> mapper(item) as Resource<*>?
        19 -> mapper(item) as Resource<*>?
        20 -> mapper(item) as ViewState?
        21 -> mapper(item) as String?
        22 -> mapper(item) as Resource<*>?
        23 -> mapper(item) as Resource<*>?
        24 -> mapper(item) as Resource<*>?
        25 -> mapper(item) as Resource<*>?
        26 -> mapper(item) as Resource<*>?
        27 -> mapper(item) as Optional<*>?
        28 -> mapper(item) as Result<*>?
        else -> mapper(item) as Result<*>?
    }

    /**
     * Every branch makes the same call, so kind has no effect here.
     */
    override fun accept(item: Any?) {
        when(kind) {
            0 -> mapper(item)
            1 -> mapper(item)
            2 -> mapper(item)
            3 -> mapper(item)
            4 -> mapper(item)
            5 -> mapper(item)
            6 -> mapper(item)
            7 -> mapper(item)
            8 -> mapper(item)
            9 -> mapper(item)
            else -> mapper(item)
        }
    }
}
