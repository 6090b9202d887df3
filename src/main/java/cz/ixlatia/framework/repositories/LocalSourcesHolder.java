package cz.ixlatia.framework.repositories;

import cz.ixlatia.framework.sources.ShareBannerRemoteSource;

/**
 * This class holds a ShareBannerRemoteSource in a final field that is set once.
 */
public final class LocalSourcesHolder {
    public final ShareBannerRemoteSource sources;

    public LocalSourcesHolder(ShareBannerRemoteSource sources) {
        this.sources = sources;
    }
}
