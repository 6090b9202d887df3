/*
 * Clears checkout state once a payment result arrives. The base class receives the payment proxy,
 * and the onResultReceived override resets the held checkout session and then clears the voucher
 * config cache.
 */
package cz.ixlatia.premium.repo.impls;

import cz.ixlatia.domain.repository.AdyenPaymentProxy;
import cz.ixlatia.framework.repositories.AdyenRepositoryBase;
import checkout.CheckoutSessionHolder;

public final class PremiumAdyenRepository extends AdyenRepositoryBase {
    public final CheckoutSessionHolder checkoutSessionHolder;
    public final VoucherConfigSource premiumCache;

    @Override
    public final void onResultReceived() {
        this.checkoutSessionHolder.getSession().reset();
        this.premiumCache.clearCache();
    }

    public PremiumAdyenRepository(CheckoutSessionHolder session, VoucherConfigSource premiumCache, AdyenPaymentProxy paymentService) {
        // Java requires the base constructor to run first, so the proxy is handed up before either
        // field below is assigned.
        super(paymentService);
        this.checkoutSessionHolder = session;
        this.premiumCache = premiumCache;
    }
}
