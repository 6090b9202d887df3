/*
 * Holds a single OrderRepository, set once by the constructor and exposed as a public final field.
 */
package cz.ixlatia.app.usecases.order;

import cz.ixlatia.app.repositories.OrderRepository;

public final class OrderRepositoryHolder {
    public final OrderRepository repository;

    public OrderRepositoryHolder(OrderRepository orderRepository) {
        this.repository = orderRepository;
    }
}
