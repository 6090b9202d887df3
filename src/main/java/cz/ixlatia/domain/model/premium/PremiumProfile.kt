/*
 * Gathers everything shown about a premium profile into one immutable value. Every field has a
 * default, so PremiumProfile() gives an empty profile with no prices, no gift box and a blank
 * checkout announcement.
 */
package cz.ixlatia.domain.model.premium

import cz.ixlatia.domain.model.CardInfo

data class PremiumProfile(
    val card: CardInfo = CardInfo(),
    val prices: List<PricePremium> = emptyList(),
    val stats: PremiumStats = PremiumStats(),
    val allowSubscriptionChange: Boolean = false,
    val premiumLimits: PremiumLimits = PremiumLimits(),
    val checkoutBenefits: PremiumBenefits = PremiumBenefits(),
    val checkoutAnnouncement: String = "",
    val premiumTrialsAdvantages: PremiumTrialsAdvantages = PremiumTrialsAdvantages(),
    val giftBox: GiftBox? = null,
    val announcements: List<PremiumAnnouncement> = emptyList(),
    val premiumDeals: List<PremiumDeal> = emptyList()
)
