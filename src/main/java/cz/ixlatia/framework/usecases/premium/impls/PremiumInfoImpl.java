/*
 * Implements PremiumInfoProvider by returning the PremiumRepository's premium info Flowable as it
 * is, with no mapping or threading added.
 */
package cz.ixlatia.framework.usecases.premium.impls;

import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.domain.model.premium.PremiumInfo;
import cz.ixlatia.domain.repository.PremiumRepository;
import cz.ixlatia.framework.usecases.premium.PremiumInfoProvider;

import io.reactivex.Flowable;

public final class PremiumInfoImpl implements PremiumInfoProvider {

    public final PremiumRepository premiumRepository;

    public PremiumInfoImpl(PremiumRepository premiumRepository) {
        this.premiumRepository = premiumRepository;
    }

    @Override
    public final Flowable<Resource<PremiumInfo>> getPremiumInfo() {
        // Each call goes back to the repository. Any caching or sharing of the stream is decided
        // there.
        return this.premiumRepository.getPremiumInfo();
    }
}
