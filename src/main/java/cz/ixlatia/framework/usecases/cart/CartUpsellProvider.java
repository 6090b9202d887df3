package cz.ixlatia.framework.usecases.cart;

import cz.ixlatia.domain.model.PriceType;

import io.reactivex.internal.operators.flowable.c0_2;
import io.reactivex.internal.operators.observable.ObservableFromPublisher;

/**
 * Separate upsell streams for upper, lower and checkout slots, plus cart-change and price
 * observation.
 */
public interface CartUpsellProvider {
    c0_2 getUpperUpsell();
    c0_2 getLowerUpsell();
    c0_2 getCheckoutUpsell();

    ObservableFromPublisher observeUpsellUpdates();
    void clearUpsells();

    kotlinx.coroutines.flow.p_2 observePrice(long productId,PriceType priceType);
}
