/*
 * Suspending fetch of an order summary for an order id, returned as a Response that wraps
 * OrderSummary.
 */
package cz.ixlatia.framework.usecases.order;

import cz.ixlatia.domain.common.Response;
import cz.ixlatia.domain.model.order.OrderSummary;

import kotlin.coroutines.Continuation;

public interface OrderSummaryProvider {
    Object getOrderSummary(String orderId, Continuation<? super Response<OrderSummary>> continuation);
}
