/*
 * Declares Retrofit endpoints for online vouchers: fetching pay methods, paying, submitting
 * additional payment details and listing vouchers of a given type. Each call puts the API version
 * in the path and returns a Single of Result. HTTP errors and I/O failures therefore arrive as
 * Result values that a converter can map, rather than as Single errors.
 */
package cz.ixlatia.api

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.request.onlineVouchers.OnlineVoucherPayRequestDto
import cz.ixlatia.api.dto.request.premium.PremiumPayDetailRequestDto
import cz.ixlatia.api.dto.response.ObjectNodeDataResponse
import cz.ixlatia.api.dto.response.onlineVouchers.OnlineVouchersDto
import cz.ixlatia.api.dto.response.premium.PremiumPaymentResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import io.reactivex.Single

interface OnlineVoucherApi {
    @GET("/api/{apiVersion}/online-voucher/payment/pay-methods")
    fun getPayMethods(@Path("apiVersion") apiVersion: String): Single<CallResult<ObjectNodeDataResponse>>;

    @POST("/api/{apiVersion}/online-voucher/payment/pay")
    fun payOnlineVoucher(
        @Path("apiVersion") apiVersion: String,
        @Body request: OnlineVoucherPayRequestDto
    ): Single<CallResult<PremiumPaymentResponseDto>>;

    @POST("/api/{apiVersion}/online-voucher/payment/additional-details")
    fun submitAdditionalDetails(
        @Path("apiVersion") apiVersion: String,
        @Body request: PremiumPayDetailRequestDto
    ): Single<CallResult<PremiumPaymentResponseDto>>;

    /**
     * voucherType fills the last path segment and, like apiVersion, is URL-encoded by Retrofit by
     * default.
     */
    @GET("/api/{apiVersion}/online-voucher/{type}")
    fun getOnlineVouchersByType(
        @Path("apiVersion") apiVersion: String,
        @Path("type") voucherType: String,
    ): Single<CallResult<OnlineVouchersDto>>

}
