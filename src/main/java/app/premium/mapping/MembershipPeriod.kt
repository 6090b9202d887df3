package app.premium.mapping

import cz.ixlatia.domain.model.onlineVouchers.PaymentMethodsJson
import cz.ixlatia.domain.model.premium.PremiumMembershipType
import cz.ixlatia.domain.model.premium.PricePremium
import cz.ixlatia.domain.model.premium.PricePremiumType
import membership.MembershipModel

/** The period a member holds, as the premium screens pick it. */
fun PremiumMembershipType.toMembershipPeriod(): MembershipModel = when (this) {
    PremiumMembershipType.MONTHLY -> MembershipModel.MONTHLY
    PremiumMembershipType.YEARLY -> MembershipModel.YEARLY
    PremiumMembershipType.NONE -> MembershipModel.NONE
}

/** The price type that pays for this period. */
fun MembershipModel.toPricePremiumType(): PricePremiumType = PremiumMapper.toPricePremiumType(this)

/** The drop-in's request for the chosen price type; no type pays the UNKNOWN price (none). */
fun parsePaymentMethods(paymentMethodsJson: PaymentMethodsJson, prices: List<PricePremium>?, membershipType: PricePremiumType?) =
    PremiumMapper.parsePaymentMethods(paymentMethodsJson, prices, membershipType ?: PricePremiumType.UNKNOWN)
