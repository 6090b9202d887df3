/*
 * Declares a suspending fetch of one page of orders narrowed by a status filter, which completes
 * the continuation with a Response of Orders.
 */
package cz.ixlatia.app.usecases.order;

import cz.ixlatia.app.models.order.Orders;
import cz.ixlatia.domain.common.Response;

import kotlin.coroutines.Continuation;

public interface OrderListUseCase {
    Object fetchOrders(OrderStatusFilter orderStatusFilter, int page, Continuation<? super Response<Orders>> continuation);
}
