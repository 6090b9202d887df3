/*
 * Builds the result screen's list in a fixed order. create seeds the list with the success image,
 * and the result then decides which headline follows and what comes after it. Benefits and the
 * card come from the PremiumInfoSource, and dates come from PremiumUserInfo.
 */
package mapper

import app.landing.Benefit
import app.landing.CardVO
import app.sections.CardSectionType
import cz.ixlatia.domain.model.ListItem
import cz.ixlatia.domain.model.premium.PremiumUserInfo
import cz.ixlatia.premium.ui.entity.MembershipResult
import landing.ImageVo
import landing.SecondaryTextVo
import landing.TitleSubtitleVo
import premiuminfo.PremiumInfoSource

/**
 * The rows of the membership result screen: the success picture, the headline of the outcome, the
 * date that matters for it, and what the member gets or pays with.
 */
object PremiumItemsFactory {

    fun create(source: PremiumInfoSource, result: MembershipResult, userPremium: PremiumUserInfo): List<ListItem> {
        // The image is added before the switch, so every outcome starts with it; CANCEL adds only
        // its headline, which gives two rows.
        val items = arrayListOf<ListItem>(ImageVo.Success)
        when (result) {
            MembershipResult.ACTIVATION -> {
                items += TitleSubtitleVo.Activated(userPremium.premiumMembershipType)
                // Activation shows premiumSince, while the other dated outcomes show the recurrent
                // payment date.
                items += SecondaryTextVo.DrawingDate(userPremium.premiumSince)
                // Adds one Benefit per primary checkout benefit, in source order, each tagged
                // BENEFIT_PRIMARY.
                items += source.checkoutBenefits.primary.map {
                    Benefit(it.title, it.icon, it.content, it.color, CardSectionType.BENEFIT_PRIMARY)
                }
            }
            MembershipResult.PAID_ACTIVATION -> {
                items += TitleSubtitleVo.PaidActivated
                // For example, PAID_ACTIVATION gives the image, the PaidActivated headline and the
                // next payment date, three rows in all.
                items += SecondaryTextVo.NextPaymentDate(userPremium.recurrentPaymentDate)
            }
            MembershipResult.MANUAL_PROLONGATION -> {
                items += TitleSubtitleVo.AutoProlonged
                items += SecondaryTextVo.NextPaymentDate(userPremium.recurrentPaymentDate)
            }
            MembershipResult.CANCEL -> items += TitleSubtitleVo.AutoCanceled
            MembershipResult.CHANGE -> {
                items += TitleSubtitleVo.SwitchedToYearly
                items += SecondaryTextVo.NextPaymentDate(userPremium.recurrentPaymentDate)
            }
            MembershipResult.CARD_CHANGE -> {
                items += TitleSubtitleVo.CardChanged
                // This outcome adds no date row; the masked number and expiration come from the
                // source's card.
                items += CardVO(source.card.maskedCardNumber, source.card.expiration)
            }
        }
        return items
    }
}
