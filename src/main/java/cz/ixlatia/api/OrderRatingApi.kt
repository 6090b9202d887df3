/*
 * Declares the Retrofit endpoints for rating an order, for skipping the rating, and for turning
 * off an order's online warranty. Every method returns a Single of the RxJava2 adapter's
 * CallResult. HTTP and network failures therefore arrive inside the result for a converter to map,
 * not as Single errors.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.EmptyStatusResponse
import cz.ixlatia.api.dto.response.orderrating.OrderRatingConfigResponseDto
import cz.ixlatia.api.dto.response.orderrating.OrderRatingSubmitResponseDto
import retrofit2.adapter.rxjava2.Result as CallResult
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderRatingApi {

    @GET("/api/{apiVersion}/order-rate")
    fun fetchOrderRatingConfig(
        @Path("apiVersion") apiVersion: String,
        @Query("orderId") orderId: Long,
        @Query("orderHash") orderHash: String
    ): io.reactivex.Single<CallResult<OrderRatingConfigResponseDto>>

    /**
     * Sent as multipart form data. The hash and comment texts go as ready RequestBody parts, and
     * the nullable rating parts are left out when null. The files are added as prebuilt parts
     * without a name of their own.
     */
    @Multipart
    @POST("/api/{apiVersion}/order-rate")
    fun submitOrderRating(
        @Path("apiVersion") apiVersion: String,
        @Part("orderId") orderId: Long,
        @Part("hash") orderHash: RequestBody,
        @Part("rating") orderRating: Int?,
        @Part("commentary") orderRatingNote: RequestBody,
        @Part("courierRating") deliveryRating: Int?,
        @Part("courierCommentary") deliveryRatingNote: RequestBody,
        @Part files: List<MultipartBody.Part>
    ): io.reactivex.Single<CallResult<OrderRatingSubmitResponseDto>>


    /**
     * The customer declines to rate the order; the answer carries the order's rating config.
     */
    @POST("/api/{apiVersion}/order-rate/skip")
    fun submitOrderRatingSkip(
        @Path("apiVersion") apiVersion: String,
        @Query("orderId") orderId: Long,
        @Query("orderHash") orderHash: String
    ): io.reactivex.Single<CallResult<OrderRatingConfigResponseDto>>

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path rather
     * than from the host root.
     */
    @POST("api/{apiVersion}/announcements/online-warranty/disable")
    fun disableOnlineWarranty(
        @Path("apiVersion") apiVersion: String,
        @Query("orderId") orderId: Long,
    ): io.reactivex.Single<CallResult<EmptyStatusResponse>>
}
