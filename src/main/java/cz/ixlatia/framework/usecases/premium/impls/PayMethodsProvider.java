/*
 * Implements PaymentMethodsSource by returning the PremiumRepository's payment method stream as it
 * is. The interface's getPaymentMethods maps onto the repository's getPayMethod.
 */
package cz.ixlatia.framework.usecases.premium.impls;

import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.domain.model.onlineVouchers.PaymentMethodsJson;
import cz.ixlatia.domain.repository.PremiumRepository;

import errors.PaymentMethodsSource;

import io.reactivex.Flowable;

public final class PayMethodsProvider implements PaymentMethodsSource {
    public final PremiumRepository premiumRepository;

    public PayMethodsProvider(PremiumRepository premiumRepository) {
        this.premiumRepository = premiumRepository;
    }

    @Override // errors.PaymentMethodsSource
    public final Flowable<Resource<PaymentMethodsJson>> getPaymentMethods() {
        // No wrapping or threading is added, so whatever Resource values the repository emits
        // reach callers unchanged.
        return this.premiumRepository.getPayMethod();
    }
}
