/*
 * Exposes premium info to the premium screens by passing its six fields, in order, to
 * PremiumInfoVoImpl.
 */
package mapping

import cz.ixlatia.domain.model.premium.PremiumInfo
import premium.PremiumInfoVoImpl
import premiuminfo.PremiumInfoSource

fun PremiumInfo.mapToPremiumState(): PremiumInfoSource =
    PremiumInfoVoImpl(prices, announcements, stats, averageStats, checkoutBenefits, card)
