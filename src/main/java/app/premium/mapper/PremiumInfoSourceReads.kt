package app.premium.mapper

import app.landing.MembershipOption
import app.landing.StatsBenefits
import app.premium.mapping.PremiumMapper
import cz.ixlatia.domain.model.premium.PremiumAnnouncement
import cz.ixlatia.domain.model.premium.PremiumBenefits
import cz.ixlatia.domain.model.premium.PremiumStats
import cz.ixlatia.domain.model.premium.PremiumUserInfo
import cz.ixlatia.domain.model.premium.PricePremium
import membership.MembershipModel
import premiuminfo.PremiumInfoSource

// The premium state's parts under the names the premium items builder reads them by.

internal fun PremiumInfoSource.announcements(): List<PremiumAnnouncement> = announcements

internal fun PremiumInfoSource.options(): List<PricePremium> = prices

internal fun PremiumInfoSource.benefits(): PremiumBenefits = checkoutBenefits

internal fun PremiumInfoSource.stats(): PremiumStats = stats

/** Shown when the member has no savings of their own yet: the average member's. */
internal fun PremiumInfoSource.previousStats(): PremiumStats = averageStats

internal fun List<PricePremium>.toPriceItems(
    premiumUserInfo: PremiumUserInfo,
    currentMembership: MembershipModel?,
    showNote: Boolean,
    purchaseEnabled: Boolean,
): ArrayList<MembershipOption>? = PremiumMapper.toPriceItems(this, premiumUserInfo, currentMembership, showNote, purchaseEnabled)

internal fun PremiumStats.toStatsBenefits(): StatsBenefits = PremiumMapper.toStatsBenefits(this)
