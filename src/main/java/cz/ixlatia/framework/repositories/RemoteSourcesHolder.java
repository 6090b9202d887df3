package cz.ixlatia.framework.repositories;

import cz.ixlatia.framework.sources.PremiumBenefitsRemoteSourceImpl;

/**
 * Wraps a single source in a final field that is assigned once.
 */
public final class RemoteSourcesHolder {
    public final PremiumBenefitsRemoteSourceImpl sources;

    public RemoteSourcesHolder(final PremiumBenefitsRemoteSourceImpl sources) {
        this.sources = sources;
    }
}
