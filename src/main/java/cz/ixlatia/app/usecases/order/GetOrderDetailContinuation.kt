/*
 * Fetches one order's detail from the order repository by its id.
 */
package cz.ixlatia.app.usecases.order

/**
 * The id is fixed at construction, so each instance always fetches the same order.
 */
class GetOrderDetailContinuation(private val dependencies: OrderDependencies, private val orderId: Long) {
    suspend fun invoke() = dependencies.repository.getOrderDetail(orderId)
}

/** Fetches one order's detail through [GetOrderDetailContinuation]. */
suspend fun OrderDependencies.getOrderDetail(orderId: Long) = GetOrderDetailContinuation(this, orderId).invoke()
