package cz.ixlatia.framework.usecases.premium;

import cz.ixlatia.domain.model.premium.PremiumConfig;
import cz.ixlatia.framework.usecases.premium.impls.PremiumConfigFlow;

import io.reactivex.Flowable;

/**
 * Exposes the premium config in two forms: as Flowable and as PremiumConfigFlow.
 */
public interface PremiumConfigUseCase {

    Flowable<PremiumConfig> getPremiumConfig();

    PremiumConfigFlow invoke();

}
