/*
 * Implements OnlineVoucherConfigProvider by returning the PremiumRepository's voucher config
 * Flowable unchanged. No mapping, caching or threading is added here.
 */
package cz.ixlatia.framework.usecases.premium.impls;

import cz.ixlatia.domain.model.onlineVouchers.OnlineVoucherPremiumConfig;
import cz.ixlatia.domain.repository.PremiumRepository;
import cz.ixlatia.framework.usecases.premium.OnlineVoucherConfigProvider;

import io.reactivex.Flowable;

public final class OnlineVoucherConfigImpl implements OnlineVoucherConfigProvider {

    public final PremiumRepository premiumRepository;

    public OnlineVoucherConfigImpl(PremiumRepository premiumRepository) {
        this.premiumRepository = premiumRepository;
    }

    @Override
    public final Flowable<OnlineVoucherPremiumConfig> getVoucherConfig() {
        // Each call asks the repository again, so whether subscribers share one stream is up to
        // the repository.
        return this.premiumRepository.getVoucherConfig();
    }
}
