/*
 * Implements PremiumCancelUseCase by handing cancel straight to the PremiumRepository. The
 * repository's Flowable of Resource-wrapped ResponseStatus is returned unchanged.
 */
package cz.ixlatia.framework.usecases.premium.impls;

import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.domain.model.ResponseStatus;
import cz.ixlatia.domain.repository.PremiumRepository;
import cz.ixlatia.framework.usecases.premium.PremiumCancelUseCase;

import io.reactivex.Flowable;

public final class PremiumCancelImpl implements PremiumCancelUseCase {

    public final PremiumRepository premiumRepository;

    public PremiumCancelImpl(PremiumRepository premiumRepository) {
        this.premiumRepository = premiumRepository;
    }

    @Override
    public final Flowable<Resource<ResponseStatus>> cancel() {
        // This class does not subscribe to the stream, so when the cancel runs depends on the
        // repository's Flowable.
        return this.premiumRepository.cancel();
    }
}
