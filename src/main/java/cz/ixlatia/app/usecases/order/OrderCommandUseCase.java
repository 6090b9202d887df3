/*
 * Implements OrderMarker while holding only an OrderRepository and a ContextSource, both fixed at
 * construction; this class declares no method bodies.
 */
package cz.ixlatia.app.usecases.order;

import app.coroutine.context.ContextSource;

import cz.ixlatia.app.repositories.OrderRepository;
import cz.ixlatia.framework.usecases.order.OrderMarker;

public final class OrderCommandUseCase implements OrderMarker {
    public final OrderRepository repository;
    public final ContextSource dispatchers;

    public OrderCommandUseCase(OrderRepository orderRepository, ContextSource contextSource) {
        this.repository = orderRepository;
        this.dispatchers = contextSource;
    }
}
