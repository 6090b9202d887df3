/*
 * Holds one ShareBannerRemoteSource, set once by the constructor and exposed as a public final
 * field.
 */
package cz.ixlatia.framework.repositories;

import cz.ixlatia.framework.sources.ShareBannerRemoteSource;

public final class ShareBannerSourceHolder {
    public final ShareBannerRemoteSource shareBannerSource;

    public ShareBannerSourceHolder(ShareBannerRemoteSource shareBannerSource) {
        this.shareBannerSource = shareBannerSource;
    }
}
