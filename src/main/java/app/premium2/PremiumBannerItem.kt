package app.premium2

/**
 * A premium banner, from the server's texts (PremiumBannerVo) or from resource ids
 * (PremiumBannerResources); buttonType picks the banner's button.
 */
interface PremiumBannerItem {
    val buttonType: Int
}
