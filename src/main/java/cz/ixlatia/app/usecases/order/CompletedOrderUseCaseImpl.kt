/*
 * Loads completed orders for a status filter. Cancelled and delivered go straight to the
 * repository, while ALL fetches both lists concurrently and merges them. The merged list is sorted
 * newest first and keeps the delivered result's other fields and source. If only one fetch
 * succeeds, its response is returned alone. If neither succeeds, the delivered error is returned.
 * Exceptions other than cancellation become an error response.
 */
package cz.ixlatia.app.usecases.order

import cz.ixlatia.app.models.order.Order
import cz.ixlatia.app.models.order.Orders
import cz.ixlatia.app.repositories.OrderRepository
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.errorSourceOf
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class CompletedOrderUseCaseImpl(
    private val repository: OrderRepository,
) : OrderListUseCase {
    override suspend fun fetchOrders(status: OrderStatusFilter, limit: Int): Response<Orders> {
        return when (status) {
            OrderStatusFilter.CANCELLED -> repository.getCancelledOrders(limit)
            OrderStatusFilter.DELIVERED -> repository.getDeliveredOrders(limit)
            OrderStatusFilter.ALL -> getAllCompletedOrders(limit)
        }
    }

    suspend fun getAllCompletedOrders(limit: Int): Response<Orders> {
        return try {
            coroutineScope {
                val deliveredDeferred = async {
                    repository.getDeliveredOrders(limit)
                }
                val cancelledDeferred = async {
                    repository.getCancelledOrders(limit)
                }

                // Both requests start before either is awaited, so they run in parallel. An
                // exception thrown in one cancels the other and reaches the catch below.
                val deliveredResponse = deliveredDeferred.await()
                val cancelledResponse = cancelledDeferred.await()

                // Merge both lists when both calls succeed, otherwise fall back to whichever one did
                when {
                    deliveredResponse is Response.Success && cancelledResponse is Response.Success -> {
                        val allOrders =
                            (cancelledResponse.data.orders + deliveredResponse.data.orders)
                                .sortedWith(OrderTimeComparator())

                        Response.Success(
                            data = deliveredResponse.data.copy(orders = allOrders),
                            source = deliveredResponse.source,
                        )
                    }

                    deliveredResponse is Response.Success -> deliveredResponse
                    cancelledResponse is Response.Success -> cancelledResponse
                    else -> deliveredResponse
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that cancelling the caller's coroutine is not turned
            // into an error response.
            throw e
        } catch (e: Exception) {
            Response.Error(
                source = errorSourceOf(e),
                message = e.message,
            )
        }
    }

    // Newest orders first
    private class OrderTimeComparator : Comparator<Order> {
        override fun compare(o1: Order?, o2: Order?): Int {
            // The arguments are swapped to get descending order. Because compareValues ranks null
            // below any value, orders with a null time sort last.
            return compareValues(o2?.orderTime, o1?.orderTime)
        }
    }
}
