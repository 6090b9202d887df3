package sharing

import cz.ixlatia.framework.repositories.LocalSourcesHolder
import cz.ixlatia.framework.repositories.ShareBannerRepository

/** The member-get-member share banner, read from the source the holder keeps. */
class ShareBannerModule(localSourcesHolder: LocalSourcesHolder) {
    val sources = ShareBannerRepository(localSourcesHolder.sources)
}
