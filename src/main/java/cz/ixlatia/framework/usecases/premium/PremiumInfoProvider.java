/*
 * Supplies premium info as a Flowable stream of Resource-wrapped PremiumInfo values.
 */
package cz.ixlatia.framework.usecases.premium;

import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.domain.model.premium.PremiumInfo;

import io.reactivex.Flowable;

public interface PremiumInfoProvider {
    Flowable<Resource<PremiumInfo>> getPremiumInfo();
}
