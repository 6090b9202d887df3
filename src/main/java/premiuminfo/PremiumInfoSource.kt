package premiuminfo

import cz.ixlatia.domain.model.CardInfo
import cz.ixlatia.domain.model.premium.PremiumAnnouncement
import cz.ixlatia.domain.model.premium.PremiumBenefits
import cz.ixlatia.domain.model.premium.PremiumStats
import cz.ixlatia.domain.model.premium.PricePremium

/**
 * What the premium screens read from the premium info or the premium profile alike.
 */
interface PremiumInfoSource {
    val prices: List<PricePremium>
    val announcements: List<PremiumAnnouncement>
    val stats: PremiumStats
    val averageStats: PremiumStats
    val checkoutBenefits: PremiumBenefits
    val card: CardInfo
}
