/*
 * Retrofit interface for meal voucher endpoints, each addressed through an apiVersion path
 * segment. Suspend methods return a Response, so a non-2xx status arrives as a value while
 * transport failures throw. The Rx methods emit a CallResult, which carries failures as data
 * instead of failing the Single.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.request.mealVouchers.MealVouchersPayRequestDto
import cz.ixlatia.api.dto.request.mealVouchers.SodexoPayRequestDto
import cz.ixlatia.api.dto.request.premium.PremiumPayDetailRequestDto
import cz.ixlatia.api.dto.response.WrappedObjectNodeDataResponse
import cz.ixlatia.api.dto.response.mealVouchers.MealVoucherProvidersDto
import cz.ixlatia.api.dto.response.mealVouchers.MealVouchersPaymentResponseDto
import cz.ixlatia.api.dto.response.mealVouchers.SodexoPayResponseDto
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result as CallResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST

/**
 * Api interface for all Meal vouchers calls
 * */
interface MealVouchersApi {
    @GET("/api/{apiVersion}/meal-tickets/supported-types")
    suspend fun getMealVoucherProviders(
        @Path("apiVersion") apiVersion: String
    ): Response<MealVoucherProvidersDto>

    @GET("/api/{apiVersion}/meal-tickets/adyen-pay-methods")
    suspend fun getAdyenPayMethods(
        @Path("apiVersion") apiVersion: String
    ): Response<WrappedObjectNodeDataResponse>

    /**
     * Returns the payment response inside a CallResult, so a caller must check error() and
     * response() rather than rely on onError.
     */
    @POST("/api/{apiVersion}/meal-tickets/adyen-pay")
    fun payWithAdyen(
        @Path("apiVersion") apiVersion: String,
        @Body request: MealVouchersPayRequestDto
    ): Single<CallResult<MealVouchersPaymentResponseDto>>

    @POST("/api/{apiVersion}/meal-tickets/payment/additional-details")
    fun payAdditionalDetails(
        @Path("apiVersion") apiVersion: String,
        @Body request: PremiumPayDetailRequestDto
    ): Single<CallResult<MealVouchersPaymentResponseDto>>

    /**
     * Unlike the Adyen payment calls, this is a suspend call that returns a bare Response.
     */
    @POST("/api/{apiVersion}/meal-tickets/sodexo-pay")
    suspend fun paySodexo(
        @Path("apiVersion") apiVersion: String,
        @Body request: SodexoPayRequestDto
    ): Response<SodexoPayResponseDto>

}
