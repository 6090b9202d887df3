/*
 * Implements PremiumLandingPageProvider by forwarding the suspending landing page call to the
 * PremiumRepository, together with the caller's continuation.
 */
package cz.ixlatia.framework.usecases.premium.impls;

import cz.ixlatia.domain.common.Response;
import cz.ixlatia.domain.model.premium.PremiumLandingPageItem;
import cz.ixlatia.domain.repository.PremiumRepository;
import cz.ixlatia.framework.usecases.premium.PremiumLandingPageProvider;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class PremiumLandingPageImpl implements PremiumLandingPageProvider {

    public final PremiumRepository premiumRepository;

    public PremiumLandingPageImpl(PremiumRepository premiumRepository) {
        this.premiumRepository = premiumRepository;
    }

    @Override
    public final Object getLandingPage(Continuation<? super Response<List<PremiumLandingPageItem>>> continuation) {
        // The raw Continuation cast only loosens the generic type for the repository call.
        // Whatever the repository returns, whether its value or the coroutine suspension marker,
        // goes back to the caller unchanged.
        return this.premiumRepository.getLandingPage((Continuation) continuation);
    }
}
