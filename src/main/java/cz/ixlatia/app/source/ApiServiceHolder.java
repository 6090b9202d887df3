package cz.ixlatia.app.source;

import cz.ixlatia.api.OrderReviewService;

/**
 * Holds the order review service under the name apiService, nothing more.
 */
public final class ApiServiceHolder {

    public final OrderReviewService apiService;

    public ApiServiceHolder(OrderReviewService apiService) {
        this.apiService = apiService;
    }
}
