package cz.ixlatia.framework.repositories;

import cz.ixlatia.framework.sources.PremiumBenefitsRemoteSourceImpl;

/**
 * Wraps a single source in a final field that is assigned once.
 */
public final class PremiumBenefitsSourceHolder {
    public final PremiumBenefitsRemoteSourceImpl sources;

    public PremiumBenefitsSourceHolder(final PremiumBenefitsRemoteSourceImpl sources) {
        this.sources = sources;
    }
}
