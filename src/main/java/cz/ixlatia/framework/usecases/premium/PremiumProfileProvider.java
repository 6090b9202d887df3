/*
 * Supplies the premium profile as a Flowable stream of Resource-wrapped PremiumProfile values.
 */
package cz.ixlatia.framework.usecases.premium;

import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.domain.model.premium.PremiumProfile;

import io.reactivex.Flowable;

public interface PremiumProfileProvider {
    Flowable<Resource<PremiumProfile>> getPremiumProfile();
}
