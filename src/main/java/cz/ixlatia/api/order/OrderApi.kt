/*
 * Declares the Retrofit endpoints for listing orders, fetching one order and changing an order's
 * delivery note, each under a path that starts with the apiVersion segment. The suspending calls
 * return a raw Response, so callers must check the status and body themselves; the Rx call instead
 * yields a Result that can also carry a thrown exception.
 */
package cz.ixlatia.api.order

import cz.ixlatia.api.dto.request.order.DeliveryNoteChangeRequest
import cz.ixlatia.api.dto.response.order.BuyAgainDto
import cz.ixlatia.api.dto.response.order.OrderDetailDto
import cz.ixlatia.api.dto.response.order.OrderDto
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.Response

interface OrderApi {
    @GET("/api/{apiVersion}/orders/canceled")
    suspend fun getCanceledOrders(
        @Path("apiVersion") apiVersion: String,
        @Query("limit") limit: Int
    ): Response<List<OrderDto>>

    @GET("/api/{apiVersion}/orders/{orderId}/buy-again")
    suspend fun getBuyAgainOrder(
        @Path("apiVersion") apiVersion: String,
        @Path("orderId") orderId: Long
    ): Response<BuyAgainDto>

    /**
     * orderId is a Long placed in the path, the same id form used by the buy-again and note calls.
     */
    @GET("/api/{apiVersion}/orders/{orderId}")
    suspend fun getOrderDetail(
        @Path("apiVersion") apiVersion: String,
        @Path("orderId") orderId: Long
    ): Response<OrderDetailDto>

    /**
     * The only call here that is not suspending; it returns a Result wrapper like the onboarding
     * screens call.
     */
    @GET("/api/{apiVersion}/orders/upcoming")
    fun getUpcomingOrders(
        @Path("apiVersion") apiVersion: String
    ): io.reactivex.Single<Result<List<OrderDto>>>

    @GET("/api/{apiVersion}/orders/delivered")
    suspend fun getDeliveredOrders(
        @Path("apiVersion") apiVersion: String,
        @Query("limit") limit: Int
    ): Response<List<OrderDto>>

    /**
     * Returns Response<Unit>, so success is read from the status alone; the request object is sent
     * as the PUT body.
     */
    @PUT("/api/{apiVersion}/orders/{orderId}/note")
    suspend fun updateDeliveryNote(
        @Path("apiVersion") apiVersion: String,
        @Path("orderId") orderId: Long,
        @Body deliveryNoteChangeRequest: DeliveryNoteChangeRequest
    ): Response<Unit>
}
