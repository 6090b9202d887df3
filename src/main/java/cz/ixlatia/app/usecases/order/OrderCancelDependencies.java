/*
 * Pairs an OrderReviewRepository with a ContextSource in public final fields; the constructor
 * stores both arguments and does no other work.
 */
package cz.ixlatia.app.usecases.order;

import app.coroutine.context.ContextSource;

import cz.ixlatia.app.repositories.OrderReviewRepository;

public final class OrderCancelDependencies {
    public final OrderReviewRepository repository;
    public final ContextSource dispatchers;

    public OrderCancelDependencies(OrderReviewRepository orderReviewRepository, ContextSource contextSource) {
        this.repository = orderReviewRepository;
        this.dispatchers = contextSource;
    }
}
