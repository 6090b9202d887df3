/*
 * Wraps an untyped (Any?) -> Any? mapper as an RxJava Function and checks the mapper's return
 * value against one class picked by switchIndex. The index is fixed at construction, so every
 * apply call on an instance checks the same class. The mapper runs once per item.
 */
package cz.ixlatia.api

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.onlineVouchers.OnlineVoucherPremiumConfig
import network.result.NetworkResult

/**
 * Adapts an untyped mapper to io.reactivex.functions.Function by casting the mapper's result to the type chosen by
 * switchIndex. The cast checks only the outer class, so the generic arguments of ApiResponse,
 * Resource, List or Optional are not verified here.
 */
class ApiMapFunction(val switchIndex : Int, val mapper : (Any?) -> Any?) : io.reactivex.functions.Function<Any?, Any> {
    /**
     * Returns the mapper's own value after the cast, so apply never alters the data. A value of
     * the wrong class, for example a String under index 10, throws ClassCastException, and a null
     * result also throws because every target type is non-null.
     */
    override fun apply(t: Any?): Any {
        // Indices outside 0 to 28, negatives included, fall to the else branch and are checked as
        // Result.
        when (switchIndex) {
            0 -> return mapper(t) as NetworkResult<*>
            1 -> return mapper(t) as NetworkResult<*>
            2 -> return mapper(t) as OnlineVoucherPremiumConfig
            3 -> return mapper(t) as Resource<*>
            4 -> return mapper(t) as org.reactivestreams.Publisher<*>
            5 -> return mapper(t) as Resource<*>
            6 -> return mapper(t) as org.reactivestreams.Publisher<*>
            7 -> return mapper(t) as Resource<*>
            8 -> return mapper(t) as List<*>
            9 -> return mapper(t) as Resource<*>
            10 -> return mapper(t) as Boolean
            11 -> return mapper(t) as String
            12 -> return mapper(t) as io.reactivex.ObservableSource<*>
            13 -> return mapper(t) as Resource<*>
            14 -> return mapper(t) as Resource<*>
            15 -> return mapper(t) as cz.ixlatia.app.user.cart.CartReviewSyncResult
            16 -> return mapper(t) as List<*>
            17 -> return mapper(t) as io.reactivex.ObservableSource<*>
            18 -> return mapper(t) as Resource<*>
            19 -> return mapper(t) as Resource<*>
            20 -> return mapper(t) as cz.ixlatia.app.vm.pickuplist.PickupListViewModel.TempData
            21 -> return mapper(t) as Resource<*>
            22 -> return mapper(t) as Resource<*>
            23 -> return mapper(t) as Resource<*>
            24 -> return mapper(t) as cz.ixlatia.domain.model.config.Module.SeniorModule
            25 -> return mapper(t) as Resource<*>
            26 -> return mapper(t) as Resource<*>
            27 -> return mapper(t) as Optional<*>
            28 -> return mapper(t) as Optional<*>
            else -> return mapper(t) as Result<*>
        }
    }
}
