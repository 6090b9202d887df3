/*
 * Pairs an OrderReviewRepository with an untyped HashMap that starts empty and is exposed as a
 * public final field.
 */
package cz.ixlatia.app.vm.order;

import cz.ixlatia.app.repositories.OrderReviewRepository;

import java.util.HashMap;

public final class OrderCache {
    public final HashMap cache;
    public final OrderReviewRepository repository;

    public OrderCache(OrderReviewRepository orderReviewRepository) {
        this.repository = orderReviewRepository;
        this.cache = new HashMap();
    }
}
