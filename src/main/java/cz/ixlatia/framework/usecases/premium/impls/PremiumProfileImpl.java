/*
 * Implements PremiumProfileProvider by returning the PremiumRepository's premium profile Flowable
 * directly, adding no mapping, caching or threading.
 */
package cz.ixlatia.framework.usecases.premium.impls;

import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.domain.model.premium.PremiumProfile;
import cz.ixlatia.domain.repository.PremiumRepository;
import cz.ixlatia.framework.usecases.premium.PremiumProfileProvider;

import io.reactivex.Flowable;

public final class PremiumProfileImpl implements PremiumProfileProvider {

    public final PremiumRepository premiumRepository;

    public PremiumProfileImpl(PremiumRepository premiumRepository) {
        this.premiumRepository = premiumRepository;
    }

    @Override
    public final Flowable<Resource<PremiumProfile>> getPremiumProfile() {
        // Each call asks the repository again. The Resource values it emits reach subscribers
        // unchanged.
        return this.premiumRepository.getPremiumProfile();
    }
}
