package sharing

import cz.ixlatia.framework.repositories.ShareBannerSourceHolder
import cz.ixlatia.framework.repositories.ShareBannerRepository

/** The member-get-member share banner, read from the source the holder keeps. */
class ShareBannerModule(shareBannerSourceHolder: ShareBannerSourceHolder) {
    val sources = ShareBannerRepository(shareBannerSourceHolder.shareBannerSource)
}
