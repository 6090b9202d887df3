package cz.ixlatia.app.usecases.order;

import app.coroutine.context.ContextSource;

import cz.ixlatia.app.repositories.OrderReviewRepository;

/**
 * Pairs the order review repository, which submits the order, with the context source the
 * submission runs on (see SubmitOrderContinuation).
 */
public final class SubmitOrderUseCase {
    public final OrderReviewRepository repository;
    public final ContextSource dispatchers;

    public SubmitOrderUseCase(OrderReviewRepository repository, ContextSource dispatchers) {
        this.repository = repository;
        this.dispatchers = dispatchers;
    }
}
