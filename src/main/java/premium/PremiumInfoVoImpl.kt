/*
 * Carries premium offer data as immutable values: prices, announcements, stats, average stats,
 * checkout benefits and card info, exposed through PremiumInfoSource. As a data class, it has
 * value equality and copy.
 */
package premium

import cz.ixlatia.domain.model.CardInfo
import cz.ixlatia.domain.model.premium.PremiumAnnouncement
import cz.ixlatia.domain.model.premium.PremiumBenefits
import cz.ixlatia.domain.model.premium.PremiumStats
import cz.ixlatia.domain.model.premium.PricePremium
import premiuminfo.PremiumInfoSource

data class PremiumInfoVoImpl(
        override val prices: List<PricePremium>,
        override val announcements: List<PremiumAnnouncement>,
        override val stats: PremiumStats,
        override val averageStats: PremiumStats,
        override val checkoutBenefits: PremiumBenefits,
        override val card: CardInfo
) : PremiumInfoSource
