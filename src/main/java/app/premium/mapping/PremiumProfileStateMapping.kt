package app.premium.mapping

import cz.ixlatia.domain.model.premium.PremiumProfile
import cz.ixlatia.domain.model.premium.PremiumStats
import premium.PremiumInfoVoImpl
import premiuminfo.PremiumInfoSource

/**
 * A profile carries no average stats, so they are empty.
 */
fun PremiumProfile.toPremiumState(): PremiumInfoSource =
    PremiumInfoVoImpl(prices, announcements, stats, PremiumStats(), checkoutBenefits, card)
