package cz.ixlatia.app.adyen;

import cz.ixlatia.app.source.ApiServiceHolder;

/**
 * Holds one ApiServiceHolder, assigned at construction and never replaced.
 */
public final class AdyenSourceHolder {

    public final ApiServiceHolder source;

    public AdyenSourceHolder(ApiServiceHolder source) {
        this.source = source;
    }
}
