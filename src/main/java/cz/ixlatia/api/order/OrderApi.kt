package cz.ixlatia.api.order

import cz.ixlatia.api.dto.request.order.DeliveryNoteChangeRequest
import cz.ixlatia.api.dto.response.order.BuyAgainDto
import cz.ixlatia.api.dto.response.order.OrderDetailDto
import cz.ixlatia.api.dto.response.order.OrderDto
import retrofit2.adapter.rxjava2.Result
import ox.a_2
import ox.f_2
import ox.p_2
import ox.s_2
import ox.t_2
import retrofit2.Response

/**
 * Most calls suspend and return the raw Response, leaving status handling to the caller.
 */
interface OrderApi {
    @f_2("/api/{apiVersion}/orders/canceled")
    suspend fun getCanceledOrders(
        @s_2("apiVersion") apiVersion: String,
        @t_2("limit") limit: Int
    ): Response<List<OrderDto>>

    @f_2("/api/{apiVersion}/orders/{orderId}/buy-again")
    suspend fun getBuyAgainOrder(
        @s_2("apiVersion") apiVersion: String,
        @s_2("orderId") orderId: Long
    ): Response<BuyAgainDto>

    @f_2("/api/{apiVersion}/orders/{orderId}")
    suspend fun getOrderDetail(
        @s_2("apiVersion") apiVersion: String,
        @s_2("orderId") orderId: Long
    ): Response<OrderDetailDto>

    /**
     * The only call here that is not suspending; it returns a Result wrapper like the onboarding
     * screens call.
     */
    @f_2("/api/{apiVersion}/orders/upcoming")
    fun getUpcomingOrders(
        @s_2("apiVersion") apiVersion: String
    ): io.reactivex.Single<Result<List<OrderDto>>>

    @f_2("/api/{apiVersion}/orders/delivered")
    suspend fun getDeliveredOrders(
        @s_2("apiVersion") apiVersion: String,
        @t_2("limit") limit: Int
    ): Response<List<OrderDto>>

    /**
     * The result carries no body, so callers can rely only on the status.
     */
    @p_2("/api/{apiVersion}/orders/{orderId}/note")
    suspend fun updateDeliveryNote(
        @s_2("apiVersion") apiVersion: String,
        @s_2("orderId") orderId: Long,
        @a_2 deliveryNoteChangeRequest: DeliveryNoteChangeRequest
    ): Response<Unit>
}
