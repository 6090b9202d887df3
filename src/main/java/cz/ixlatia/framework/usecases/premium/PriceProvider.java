package cz.ixlatia.framework.usecases.premium;

import cz.ixlatia.domain.model.Price;

import streams.EventStream;

public interface PriceProvider {
    /**
     * The price is delivered as an EventStream rather than as a single value.
     */
    EventStream<Price> getPrice();
}
