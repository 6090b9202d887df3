package cz.ixlatia.framework.usecases.premium;

import cz.ixlatia.framework.usecases.premium.impls.PremiumConfigFlow;

import io.reactivex.internal.operators.flowable.w_2;

/**
 * Exposes the premium config in two forms: as w_2 and as PremiumConfigFlow.
 */
public interface PremiumConfigUseCase {

    w_2 getPremiumConfig();

    PremiumConfigFlow invoke();

}
