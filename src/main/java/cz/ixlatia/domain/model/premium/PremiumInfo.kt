/*
 * Collects premium data in one immutable value; every property has a default, so PremiumInfo()
 * gives an empty state of empty lists, zero counts, empty strings and a false
 * allowSubscriptionChange.
 */
package cz.ixlatia.domain.model.premium

import cz.ixlatia.domain.model.CardInfo
import cz.ixlatia.domain.model.product.ProductPreview

/**
 * Remaining and total counts for orders without limit and for free express are stored side by
 * side, and nothing here checks one against the other.
 */
data class PremiumInfo(
    val productPreviews: List<ProductPreview> = emptyList(),
    val stats: PremiumStats = PremiumStats(),
    val averageStats: PremiumStats = PremiumStats(),
    val card: CardInfo = CardInfo(),
    val prices: List<PricePremium> = emptyList(),
    val banners: List<PremiumLandingPageBanner> = emptyList(),
    val benefits: PremiumBenefits = PremiumBenefits(),
    val premiumLimits: PremiumLimits = PremiumLimits(),
    val productsCount: Int = 0,
    val productContent: String = "",
    val allowSubscriptionChange: Boolean = false,
    val remainingOrdersWithoutLimit: Int = 0,
    val totalOrdersWithoutLimit: Int = 0,
    val remainingFreeExpress: Int = 0,
    val totalFreeExpress: Int = 0,
    val categoryPrivateProductPath: String = "",
    val checkoutBenefits: PremiumBenefits = PremiumBenefits(),
    val announcements: List<PremiumAnnouncement> = listOf()
)
