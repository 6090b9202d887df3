/*
 * Lists the three status filters that OrderListUseCase.fetchOrders takes.
 */
package cz.ixlatia.app.usecases.order;

public enum OrderStatusFilter {
    CANCELLED,
    DELIVERED,
    ALL
}
