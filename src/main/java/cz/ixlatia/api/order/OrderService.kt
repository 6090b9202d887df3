/*
 * Suspend wrappers over OrderApi with version "v1": reads go through toResult, while the
 * delivery-note update goes through toUnitResult because its success carries no body.
 */
package cz.ixlatia.api.order

import cz.ixlatia.api.ApiRepositoryBase
import cz.ixlatia.api.dto.request.order.DeliveryNoteChangeRequest
import cz.ixlatia.api.toResult
import cz.ixlatia.api.toUnitResult

/**
 * The order history service over OrderApi ("v1"): each call's Response becomes a NetworkResult.
 */
class OrderService(val ordersApi: OrderApi) : ApiRepositoryBase() {

    suspend fun getCancelledOrders(limit: Int) = toResult(ordersApi.getCanceledOrders("v1", limit))

    suspend fun getDeliveredOrders(limit: Int) = toResult(ordersApi.getDeliveredOrders("v1", limit))

    suspend fun getOrderDetail(orderId: Long) = toResult(ordersApi.getOrderDetail("v1", orderId))

    suspend fun getBuyAgainProducts(orderId: Long) = toResult(ordersApi.getBuyAgainOrder("v1", orderId))

    /**
     * toUnitResult treats any 2xx as Success with Unit, so an empty body here is not an error.
     */
    suspend fun updateDeliveryNote(orderId: Long, request: DeliveryNoteChangeRequest) =
        toUnitResult(ordersApi.updateDeliveryNote("v1", orderId, request))
}
