package cz.ixlatia.app.adyen;

import cz.ixlatia.app.source.OrderReviewServiceHolder;

/**
 * Holds one OrderReviewServiceHolder, assigned at construction and never replaced.
 */
public final class AdyenSourceHolder {

    public final OrderReviewServiceHolder source;

    public AdyenSourceHolder(OrderReviewServiceHolder source) {
        this.source = source;
    }
}
