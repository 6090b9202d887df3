package cz.ixlatia.framework.usecases.cart;

import cz.ixlatia.domain.model.PriceType;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.observable.ObservableFromPublisher;

/**
 * Declares three upsell streams, together with price and cart-update observation and a way to
 * reload upsells.
 */
public interface CartUpsellProvider {
    Flowable getUpperUpsell();
    Flowable getLowerUpsell();
    Flowable getCheckoutUpsell();

    /**
     * Emits cart-driven updates as an Observable.
     */
    ObservableFromPublisher observeUpsellUpdates();
    void clearUpsells();

    kotlinx.coroutines.flow.Flow observePrice(long productId,PriceType priceType);
}
