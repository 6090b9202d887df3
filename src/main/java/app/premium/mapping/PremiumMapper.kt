/*
 * Converts premium-membership domain data into the view objects and the payment request used by
 * the premium screens. Price lists are filtered and matched by PricePremiumType. The extension
 * functions translate between PricePremiumType, PremiumMembershipType and MembershipModel, so a
 * price option can be compared with the user's current plan. Stats and benefits become lists of
 * display items, and benefit text is converted from HTML.
 */
package app.premium.mapping

import app.landing.BenefitStat
import app.landing.Benefit as BenefitVo
import app.landing.MembershipOption
import app.landing.StatsBenefits
import app.list.Identifiable
import app.premium.PremiumInfoVoImpl
import app.sections.MembershipSectionType
import com.adyen.checkout.components.model.PaymentMethodsApiResponse
import cz.ixlatia.common.toHtmlSpanned
import cz.ixlatia.domain.model.onlineVouchers.PaymentMethodsJson
import cz.ixlatia.domain.model.premium.PremiumBenefit
import cz.ixlatia.domain.model.premium.PremiumInfo
import cz.ixlatia.domain.model.premium.PremiumMembershipType
import cz.ixlatia.domain.model.premium.PremiumProfile
import cz.ixlatia.domain.model.premium.PremiumStats
import cz.ixlatia.domain.model.premium.PremiumUserInfo
import cz.ixlatia.domain.model.premium.PricePremium
import cz.ixlatia.domain.model.premium.PricePremiumType
import membership.MembershipModel
import org.json.JSONObject
import payments.PaymentRequest

object PremiumMapper {

    /**
     * Parses the raw JSON with the Adyen serializer, and malformed JSON makes the JSONObject
     * constructor throw. The price is taken from the first entry whose type equals membershipType.
     * It is null when prices is null or nothing matches.
     */
    fun parsePaymentMethods(
        paymentMethodsJson: PaymentMethodsJson,
        prices: List<PricePremium>?,
        membershipType: PricePremiumType,
    ): PaymentRequest {
        return PaymentRequest(
            paymentMethodsApiResponse = PaymentMethodsApiResponse.SERIALIZER.deserialize(JSONObject(paymentMethodsJson.data)),
            price = prices?.firstOrNull { it.type == membershipType }?.price
        )
    }

    /**
     * Keeps the input order and presizes the list. A null title or content stays null, and content
     * is trimmed after HTML conversion so surrounding whitespace does not show.
     */
    fun mapBenefits(benefits: List<PremiumBenefit>, itemType: Identifiable): ArrayList<BenefitVo> {
        return ArrayList<BenefitVo>(benefits.size).apply {
            benefits.forEach {
                add(
                    BenefitVo(
                        icon = it.icon,
                        title = it.title?.toHtmlSpanned(),
                        content = it.content?.toHtmlSpanned()?.let { spanned -> spanned.trim() },
                        color = it.color,
                        itemType = itemType,
                    )
                )
            }
        }
    }

    fun toPriceItems(
        prices: List<PricePremium>,
        premiumUserInfo: PremiumUserInfo,
        currentMembership: MembershipModel?,
        showNote: Boolean,
        purchaseEnabled: Boolean
    ): ArrayList<MembershipOption>? {
        // An empty input gives null, but a non-empty list with no monthly or yearly entries gives
        // an empty list.
        if (prices.isEmpty()) return null
        return prices
            .filter { it.type == PricePremiumType.MONTHLY_PREMIUM || it.type == PricePremiumType.YEARLY_PREMIUM }
            .map {
                // Monthly options show the next recurrent payment date and yearly options show the
                // premium end date. An option is selected when its mapped model equals
                // currentMembership, so a null current plan selects none. A null enabled flag
                // disables selecting. Example: MONTHLY and CHANGE_CARD_PREMIUM prices with current
                // plan YEARLY give one unselected monthly option.
                MembershipOption(
                    type = it.type?.toMembershipType(),
                    price = it.price,
                    saved = it.savings,
                    date = when (it.type) {
                        PricePremiumType.MONTHLY_PREMIUM -> premiumUserInfo.recurrentPaymentDate
                        PricePremiumType.YEARLY_PREMIUM -> premiumUserInfo.premiumUntil
                        else -> 0L
                    },
                    label = it.label.orEmpty(),
                    noteVisible = showNote,
                    isEnabled = purchaseEnabled,
                    isSelected = it.type?.toMembershipType() == currentMembership,
                    selectingEnabled = it.enabled ?: false
                )
            }.toCollection(ArrayList())
    }

    fun toPremiumState(premiumInfo: PremiumInfo): PremiumInfoVoImpl {
        return PremiumInfoVoImpl(
            prices = premiumInfo.prices,
            announcements = premiumInfo.announcements,
            stats = premiumInfo.stats,
            averageStats = premiumInfo.averageStats,
            checkoutBenefits = premiumInfo.checkoutBenefits,
            card = premiumInfo.card
        )
    }

    /**
     * Works like toPremiumState except that profiles carry no average stats, so an empty
     * PremiumStats is used instead.
     */
    fun toPremiumStateFromProfile(premiumInfo: PremiumProfile): PremiumInfoVoImpl {
        return PremiumInfoVoImpl(
            prices = premiumInfo.prices,
            announcements = premiumInfo.announcements,
            stats = premiumInfo.stats,
            averageStats = PremiumStats(),
            checkoutBenefits = premiumInfo.checkoutBenefits,
            card = premiumInfo.card
        )
    }

    /**
     * CHANGE_CARD_PREMIUM and UNKNOWN both map to NONE. Converting back through toPricePremiumType
     * therefore turns CHANGE_CARD_PREMIUM into UNKNOWN.
     */
    fun PricePremiumType.toMembershipType(): MembershipModel {
        return when (this) {
            PricePremiumType.MONTHLY_PREMIUM -> MembershipModel.MONTHLY
            PricePremiumType.YEARLY_PREMIUM -> MembershipModel.YEARLY
            PricePremiumType.CHANGE_CARD_PREMIUM -> MembershipModel.NONE
            PricePremiumType.UNKNOWN -> MembershipModel.NONE
        }
    }

    fun PremiumMembershipType.toMembershipPeriod(): MembershipModel {
        return when (this) {
            PremiumMembershipType.MONTHLY -> MembershipModel.MONTHLY
            PremiumMembershipType.YEARLY -> MembershipModel.YEARLY
            PremiumMembershipType.NONE -> MembershipModel.NONE
        }
    }

    fun toPricePremiumType(membershipModel: MembershipModel): PricePremiumType {
        return when (membershipModel) {
            MembershipModel.MONTHLY -> PricePremiumType.MONTHLY_PREMIUM
            MembershipModel.YEARLY -> PricePremiumType.YEARLY_PREMIUM
            MembershipModel.NONE -> PricePremiumType.UNKNOWN
        }
    }

    /**
     * Adds entries in a fixed order: delivery fees, private brand, hours, bags. Null stats give an
     * empty list, and zero hours or bags are left out. For example, savedHours 0.0 and bagsCount 3
     * with no saved amounts give only BagsCount(3).
     */
    fun toStatsBenefits(stats: PremiumStats?): StatsBenefits {
        val sectionType = MembershipSectionType.BENEFIT_PRIMARY
        return StatsBenefits(
            ArrayList<BenefitStat>().apply {
                stats?.let {
                    it.savedDeliveryFees?.let {
                        add(BenefitStat.SavedDeliveryFees(amount = it.amount, currencyCode = it.currency))
                    }
                    it.savedForPrivateBrand?.let {
                        add(BenefitStat.SavedPrivateBrand(amount = it.amount, currencyCode = it.currency))
                    }
                    if (it.savedHours > 0.0) {
                        add(BenefitStat.SavedHours(it.savedHours))
                    }
                    if (it.bagsCount > 0) {
                        add(BenefitStat.BagsCount(it.bagsCount))
                    }
                }
            }
        )
    }
}
