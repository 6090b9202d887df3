package cz.ixlatia.framework.usecases.premium;

import app.coroutine.context.ContextSource;
import cz.ixlatia.framework.repositories.RemoteSourcesHolder;

/**
 * The RemoteSourcesHolder passed in is stored as premiumRemoteSource, next to the context source
 * stored as dispatchers.
 */
public final class PremiumDependencies {

    public final RemoteSourcesHolder premiumRemoteSource;
    public final ContextSource dispatchers;

    public PremiumDependencies(RemoteSourcesHolder remoteSourcesHolder, ContextSource contextSource) {
        this.premiumRemoteSource = remoteSourcesHolder;
        this.dispatchers = contextSource;
    }
}
