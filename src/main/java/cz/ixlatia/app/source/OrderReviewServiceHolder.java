/*
 * Wraps one OrderReviewService reference, fixed at construction and exposed through a public final
 * field.
 */
package cz.ixlatia.app.source;

import cz.ixlatia.api.OrderReviewService;

public final class OrderReviewServiceHolder {

    public final OrderReviewService apiService;

    public OrderReviewServiceHolder(OrderReviewService apiService) {
        this.apiService = apiService;
    }
}
