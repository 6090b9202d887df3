/*
 * Contract for rating an order or skipping its rating; both take the order id and a token and
 * return an Observable of Resource, and skipping yields a RateConfig.
 */
package cz.ixlatia.app.repositories;

import cz.ixlatia.app.models.orderrating.Rating;

public interface OrderRatingRepository {
    io.reactivex.Observable<cz.ixlatia.domain.common.Resource<kotlin.Unit>> rateOrder(long orderId, String token, Rating rating);

    io.reactivex.Observable<cz.ixlatia.domain.common.Resource<cz.ixlatia.app.models.orderrating.RateConfig>> skipOrderRating(long orderId, String token);
}
