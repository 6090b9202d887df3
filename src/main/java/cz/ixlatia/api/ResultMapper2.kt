/*
 * Adapts an untyped mapper into an RxJava Function whose result is cast to a type selected by
 * kind. The mapper runs first, and its output then passes through a single cast, so a mismatch
 * fails at the point of emission rather than later.
 */
package cz.ixlatia.api

import android.net.Uri
import content.ContentState
import cz.ixlatia.app.vm.cart.CartReviewItemsContent
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.MultiResult
import network.result.NetworkResult
import io.reactivex.functions.Function
import state.ViewState

/**
 * Kinds 0 through 28 are matched explicitly, and any other value is treated as MultiResult.
 */
class ResultMapper2(@JvmField val kind: Int, @JvmField val mapper: (Any?) -> Any?) : Function<Any?, Any?> {
    /**
     * Null always passes. For example, kind 17 requires an android Uri and kinds 6, 12 and 13
     * require Boolean, while a wrong non-null class throws ClassCastException.
     */
    override fun apply(item: Any?): Any? = when(kind) {
        0 -> mapper(item) as NetworkResult<*>?
        1 -> mapper(item) as Optional<*>?
        2 -> mapper(item) as ViewState?
        3 -> mapper(item) as Resource<*>?
        4 -> mapper(item) as Resource<*>?
        5 -> mapper(item) as Optional<*>?
        6 -> mapper(item) as Boolean?
        7 -> mapper(item) as Resource<*>?
        8 -> mapper(item) as Resource<*>?
        9 -> mapper(item) as Resource<*>?
        10 -> mapper(item) as Resource<*>?
        11 -> mapper(item) as Resource<*>?
        12 -> mapper(item) as Boolean?
        13 -> mapper(item) as Boolean?
        14 -> mapper(item) as Resource<*>?
        15 -> mapper(item) as ContentState?
        16 -> mapper(item) as ContentState?
        17 -> mapper(item) as Uri?
        18 -> mapper(item) as CartReviewItemsContent?
        19 -> mapper(item) as Resource<*>?
        20 -> mapper(item) as Int?
        21 -> mapper(item) as Resource<*>?
        22 -> mapper(item) as Resource<*>?
        23 -> mapper(item) as Resource<*>?
        24 -> mapper(item) as Resource<*>?
        25 -> mapper(item) as Result<*>?
        26 -> mapper(item) as Optional<*>?
        27 -> mapper(item) as MultiResult<*, *>?
        28 -> mapper(item) as Result<*>?
        else -> mapper(item) as MultiResult<*, *>?
    }
}
