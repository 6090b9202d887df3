package cz.ixlatia.framework.usecases.premium;

import app.coroutine.context.ContextSource;
import cz.ixlatia.framework.repositories.PremiumBenefitsSourceHolder;

/**
 * The PremiumBenefitsSourceHolder passed in is stored as premiumRemoteSource, next to the context source
 * stored as dispatchers.
 */
public final class PremiumDependencies {

    public final PremiumBenefitsSourceHolder premiumRemoteSource;
    public final ContextSource dispatchers;

    public PremiumDependencies(PremiumBenefitsSourceHolder premiumBenefitsSourceHolder, ContextSource contextSource) {
        this.premiumRemoteSource = premiumBenefitsSourceHolder;
        this.dispatchers = contextSource;
    }

    /**
     * The premium benefits for the profile, one response per collection, fetched on the context
     * source's dispatcher.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final kotlinx.coroutines.flow.Flow<cz.ixlatia.domain.common.Response<cz.ixlatia.domain.model.premium.PremiumBannerBenefits>> invoke() {
        kotlinx.coroutines.flow.Flow flow = kotlinx.coroutines.flow.FlowKt.flow((kotlin.jvm.functions.Function2) new PremiumBenefitsProfileInvoke(this));
        return kotlinx.coroutines.flow.FlowKt.flowOn(flow, dispatchers.getContext());
    }
}
