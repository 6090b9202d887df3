/*
 * Declares the premium endpoints for Retrofit, and the caller fills the API version into each
 * path. The Rx methods wrap every outcome in a Result inside a Single, so HTTP and transport
 * failures reach the mappers as values for them to classify. The landing-page call is a suspend
 * function that returns the raw Response instead, which leaves HTTP errors to PremiumApiService.
 */
package cz.ixlatia.api.premium

import cz.ixlatia.api.dto.request.premium.PremiumPayDetailRequestDto
import cz.ixlatia.api.dto.request.premium.PremiumPayRequestDto
import cz.ixlatia.api.dto.response.BaseResponse
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ObjectNodeDataResponse
import cz.ixlatia.api.dto.response.premium.PremiumInfoDto
import cz.ixlatia.api.dto.response.premium.PremiumPaymentResponseDto
import cz.ixlatia.api.dto.response.premium.PremiumProfileDto
import cz.ixlatia.api.dto.response.premium.PremiumStructureItemDto
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result as CallResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PremiumApi {
    @GET("api/{apiVersion}/premium")
    fun getPremiumInfo(@Path("apiVersion") apiVersion: String): Single<CallResult<BaseResponse<PremiumInfoDto?>>>

    /**
     * Pay and additional-details share PremiumPaymentResponseDto, so one mapper type can handle
     * both.
     */
    @POST("api/{apiVersion}/premium/payment/pay")
    fun postPay(
        @Path("apiVersion") apiVersion: String,
        @Body request: PremiumPayRequestDto,
    ): Single<CallResult<PremiumPaymentResponseDto>>

    @POST("api/{apiVersion}/premium/payment/additional-details")
    fun postAdditionalDetails(
        @Path("apiVersion") apiVersion: String,
        @Body request: PremiumPayDetailRequestDto,
    ): Single<CallResult<PremiumPaymentResponseDto>>

    @GET("api/{apiVersion}/premium/payment/pay-method")
    fun getPayMethod(@Path("apiVersion") apiVersion: String): Single<CallResult<ObjectNodeDataResponse>>

    /**
     * The cancel reply is typed as ErrorResponse, the type PremiumCancelResponseMapper accepts.
     */
    @POST("api/{apiVersion}/premium/cancel")
    fun postCancel(@Path("apiVersion") apiVersion: String): Single<CallResult<ErrorResponse>>

    @GET("api/{apiVersion}/premium/profile")
    fun getPremiumProfile(@Path("apiVersion") apiVersion: String): Single<CallResult<BaseResponse<PremiumProfileDto?>>>

    /**
     * A transport failure here is thrown from the suspend call rather than wrapped in a Result.
     */
    @GET("api/{apiVersion}/premium/landing-page/structure")
    suspend fun getLandingPage(@Path("apiVersion") apiVersion: String): Response<List<PremiumStructureItemDto>>
}
