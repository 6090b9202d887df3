package cz.ixlatia.framework.usecases.premium;

import cz.ixlatia.domain.model.Price;

import io.reactivex.Flowable;

public interface PriceProvider {
    /**
     * The price is delivered as a Flowable rather than as a single value.
     */
    Flowable<Price> getPrice();
}
