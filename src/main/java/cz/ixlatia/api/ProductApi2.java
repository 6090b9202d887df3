package cz.ixlatia.api;

/**
 * Repository wrapper holding its OrderRatingApi, fixed at construction.
 */
public final class ProductApi2 extends ApiRepositoryBase {
    public final OrderRatingApi service;

    public ProductApi2(OrderRatingApi service) {
        this.service = service;
    }
}
