/*
 * Repository wrapper that holds the OrderRatingApi it is given, fixed at construction.
 */
package cz.ixlatia.api;

public final class OrderRatingApiService extends ApiRepositoryBase {
    public final OrderRatingApi service;

    public OrderRatingApiService(OrderRatingApi service) {
        this.service = service;
    }
}
