/*
 * Holds one PremiumBenefitsRemoteSourceImpl, set once by the constructor and exposed as a public
 * final field.
 */
package cz.ixlatia.framework.repositories;

import cz.ixlatia.framework.sources.PremiumBenefitsRemoteSourceImpl;

public final class PremiumBenefitsSourceHolder {
    public final PremiumBenefitsRemoteSourceImpl premiumBenefitsSource;

    public PremiumBenefitsSourceHolder(final PremiumBenefitsRemoteSourceImpl premiumBenefitsSource) {
        this.premiumBenefitsSource = premiumBenefitsSource;
    }
}
