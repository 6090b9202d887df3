/*
 * Bundles an OrderRepository with a ContextSource for coroutine dispatch, and exposes both as
 * public final fields set by the constructor.
 */
package cz.ixlatia.app.usecases.order;

import app.coroutine.context.ContextSource;

import cz.ixlatia.app.repositories.OrderRepository;

public final class OrderDependencies {
    public final OrderRepository repository;
    public final ContextSource dispatchers;

    public OrderDependencies(OrderRepository orderRepository, ContextSource contextSource) {
        this.repository = orderRepository;
        this.dispatchers = contextSource;
    }
}
