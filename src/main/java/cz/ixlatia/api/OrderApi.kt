/*
 * Declares the Retrofit endpoints for checkout: reading and updating the order review, submitting
 * the order, payment steps, supported banks and the order success screen. Methods come in two
 * styles: Rx methods returning Single<CallResult<...>>, where a transport failure arrives inside
 * the result, and suspend functions returning a Retrofit Response or, for the success banners, the
 * body itself, in which case Retrofit throws on a non-2xx status. getLastPaymentMethod alone
 * returns a Single of its own response type without the CallResult wrapper. Some paths appear
 * twice, once per style: GET order-success and POST order-review.
 */
package cz.ixlatia.api

import io.reactivex.Single
import cz.ixlatia.api.dto.FrontendDataResponse
import cz.ixlatia.api.dto.request.order.ConfirmAdyenRequestDto
import cz.ixlatia.api.dto.request.order.LastPaymentMethodDto
import cz.ixlatia.api.dto.request.order.OrderContactInfoUpdateRequestDto
import cz.ixlatia.api.dto.request.order.OrderCourierInfoUpdateRequestDto
import cz.ixlatia.api.dto.request.order.OrderDeliveryTimeInfoUpdateRequestDto
import cz.ixlatia.api.dto.request.order.OrderPackagingUpdateRequestDto
import cz.ixlatia.api.dto.request.order.OrderPaymentInfoUpdateRequestDto
import cz.ixlatia.api.dto.request.order.OrderSuborderUpdateRequestDto
import cz.ixlatia.api.dto.request.order.StoredPaymentRequestDto
import cz.ixlatia.api.dto.request.order.SubmitOrderAdditionalRequestDto
import cz.ixlatia.api.dto.request.order.SubmitOrderRequestDto
import cz.ixlatia.api.dto.request.order.SubmitRedirectRequestDto
import cz.ixlatia.api.dto.request.order.WelvavioConfirmPaymentRequestDto
import cz.ixlatia.api.dto.response.order.BankDto
import cz.ixlatia.api.dto.response.order.OrderReviewResponseDto
import cz.ixlatia.api.dto.response.order.OrderSummaryResponseDto
import cz.ixlatia.api.dto.response.order.SubmitOrderResponseDto
import cz.ixlatia.api.dto.response.order.SubmitRedirectResultDto
import cz.ixlatia.api.dto.response.order.WelvavioPaymentResultDto
import retrofit2.adapter.rxjava2.Result as CallResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

@Suppress("java:S1192")
interface OrderApi {

    /**
     * Same endpoint as getOrderSuccessSummary; this suspend form returns Response, so an HTTP
     * error status comes back as a value, and the Boolean subOrder is sent as the text true or
     * false.
     */
    @GET("/api/{apiVersion}/order-success")
    suspend fun getOrderSuccess(@Path("apiVersion") apiVersion: String, @Query("orderId") orderId: Long, @Query("subOrder") suborder: Boolean, @Query("hash") hash: String,) : Response<OrderSummaryResponseDto>

    /**
     * Same POST as submitOrder, offered as a suspend call returning Response instead of an Rx
     * Single.
     */
    @POST("/api/{apiVersion}/order-review")
    suspend fun submitOrderReview(@Path("apiVersion") apiVersion: String, @Body body: SubmitOrderRequestDto)  : Response<SubmitOrderResponseDto>

    /**
     * Rx counterpart of getOrderSuccess; orderId, subOrder and hash are all non-null, so each is
     * always present in the query string.
     */
    @GET("/api/{apiVersion}/order-success")
    fun getOrderSuccessSummary(@Path("apiVersion") apiVersion: String,
                               @Query("orderId") orderId: Long,
                               @Query("subOrder") suborder: Boolean,
                               @Query("hash") hash: String) : Single<CallResult<OrderSummaryResponseDto>>

    /** The promotion banners of the order success screen. */
    @GET("/api/{apiVersion}/order-success/banners")
    suspend fun getOrderSuccessBanners(@Path("apiVersion") apiVersion: String): cz.ixlatia.api.dto.response.PromotionBannersDto
    /**
     * Each order-review section update (contacts, courier, timeslot, suborder, payment, packaging)
     * posts one request object and gets back a full OrderReviewResponseDto, the same type
     * getOrderReview returns.
     */
    @POST("/api/{apiVersion}/order-review/contacts")
    fun updateOrderContacts(@Path("apiVersion") apiVersion: String, @Body request: OrderContactInfoUpdateRequestDto) : Single<CallResult<OrderReviewResponseDto>>

    /**
     * A suspend call whose body is a list of banks; a non-2xx status is returned in the Response
     * rather than thrown.
     */
    @GET("/api/{apiVersion}/payment/supported-banks")
    suspend fun getSupportedBanks(@Path("apiVersion") apiVersion: String) : Response<List<BankDto>>

    /**
     * The Single carries FrontendDataResponse directly instead of a CallResult, so callers cannot
     * treat it like the other Rx methods here.
     */
    @GET("/api/{apiVersion}/last-available-payment-method")
    fun getLastPaymentMethod(@Path("apiVersion") apiVersion: String) : Single<FrontendDataResponse<LastPaymentMethodDto>>

    /**
     * Returns SubmitOrderResponseDto, the same type that submitAdditionalDetails,
     * confirmAdyenPayment and submitStoredPayment return.
     */
    @POST("/api/{apiVersion}/order-review")
    fun submitOrder(@Path("apiVersion") apiVersion: String, @Body request: SubmitOrderRequestDto) : Single<CallResult<SubmitOrderResponseDto>>

    @POST("/api/{apiVersion}/order-review/courier")
    fun updateOrderCourier(@Path("apiVersion") apiVersion: String, @Body request: OrderCourierInfoUpdateRequestDto) : Single<CallResult<OrderReviewResponseDto>>

    @GET("/api/{apiVersion}/order-review")
    fun getOrderReview(@Path("apiVersion") apiVersion: String) : Single<CallResult<OrderReviewResponseDto>>

    @POST("/api/{apiVersion}/order-review/timeslot")
    fun updateOrderTimeslot(@Path("apiVersion") apiVersion: String,@Body request: OrderDeliveryTimeInfoUpdateRequestDto) : Single<CallResult<OrderReviewResponseDto>>

    /**
     * Suspend call under the payment path that returns its own result type,
     * SubmitRedirectResultDto, wrapped in a Response.
     */
    @POST("/api/{apiVersion}/payment/redirected-payment")
    suspend fun submitRedirectedPayment(@Path("apiVersion") apiVersion: String, @Body request: SubmitRedirectRequestDto) : Response<SubmitRedirectResultDto>

    @POST("/api/{apiVersion}/order-review/suborder")
    fun updateOrderSuborder(@Path("apiVersion") apiVersion: String, @Body request: OrderSuborderUpdateRequestDto) : Single<CallResult<OrderReviewResponseDto>>

    /**
     * Posts extra payment details under the order-review payment path and answers with the same
     * type as submitOrder.
     */
    @POST("/api/{apiVersion}/order-review/payment/additional-details")
    fun submitAdditionalDetails(@Path("apiVersion") apiVersion: String, @Body request: SubmitOrderAdditionalRequestDto) : Single<CallResult<SubmitOrderResponseDto>>

    @POST("/api/{apiVersion}/payment/adyen-pay")
    fun confirmAdyenPayment(@Path("apiVersion") apiVersion: String, @Body request: ConfirmAdyenRequestDto) : Single<CallResult<SubmitOrderResponseDto>>
    /**
     * Same response type as confirmAdyenPayment but a different path and request object.
     */
    @POST("/api/{apiVersion}/payment/adyen-stored-scheme")
    fun submitStoredPayment(@Path("apiVersion") apiVersion: String,@Body request: StoredPaymentRequestDto) : Single<CallResult<SubmitOrderResponseDto>>

    @POST("/api/{apiVersion}/order-review/payment")
    fun updateOrderPayment(@Path("apiVersion") apiVersion: String, @Body request: OrderPaymentInfoUpdateRequestDto)  : Single<CallResult<OrderReviewResponseDto>>

    @POST("/api/{apiVersion}/order-review/packaging")
    fun updateOrderPackaging(@Path("apiVersion") apiVersion: String, @Body request: OrderPackagingUpdateRequestDto)  : Single<CallResult<OrderReviewResponseDto>>

    /**
     * The only method returning WelvavioPaymentResultDto; its path sits under order-review rather
     * than payment.
     */
    @POST("/api/{apiVersion}/order-review/welvavio/confirm")
    fun confirmWelvavioPayment(@Path("apiVersion") apiVersion: String, @Body request: WelvavioConfirmPaymentRequestDto)  : Single<CallResult<WelvavioPaymentResultDto>>
}
