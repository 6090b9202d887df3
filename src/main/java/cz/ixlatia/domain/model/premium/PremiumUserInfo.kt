/*
 * Carries a user's premium status in fourteen constructor fields, none with a default, so every
 * construction must supply all of them, including both enum-typed states.
 */
package cz.ixlatia.domain.model.premium

data class PremiumUserInfo(
    val active: Boolean,
    val wasActive: Boolean,
    val premiumMembershipType: PremiumMembershipType,
    val premiumType: PremiumType,
    val premiumSince: Long,
    val premiumUntil: Long,
    val recurrentPaymentDate: Long,
    val failedRecurrentPremiumPayment: Boolean,
    val lastActivePremium: Long,
    val showExpiredMembership: Boolean,
    val premiumState: PremiumState,
    val remainingDays: Int,
    val premiumProfileEnabled: Boolean,
    val firstTimePremium: Boolean
)
