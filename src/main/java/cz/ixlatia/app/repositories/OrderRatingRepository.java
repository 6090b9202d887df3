package cz.ixlatia.app.repositories;

import cz.ixlatia.app.models.orderrating.Rating;

public interface OrderRatingRepository {
    /**
     * Both calls need the order id and a token; only rateOrder sends a Rating.
     */
    io.reactivex.internal.operators.observable.d_2 rateOrder(long orderId, String token, Rating rating);

    io.reactivex.internal.operators.observable.d_2 skipOrderRating(long orderId, String token);
}
