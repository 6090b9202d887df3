package cz.ixlatia.app.repositories;

import cz.ixlatia.app.models.orderrating.Rating;

public interface OrderRatingRepository {
    /**
     * Both calls need the order id and a token; only rateOrder sends a Rating.
     */
    io.reactivex.Observable rateOrder(long orderId, String token, Rating rating);

    io.reactivex.Observable skipOrderRating(long orderId, String token);
}
