/*
 * Holds a user's premium membership status as a Jackson-mapped data class, grouping flags,
 * membership and premium types, timestamps, limits, state and remaining days into one immutable
 * value.
 */
package cz.ixlatia.app.user.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import cz.ixlatia.domain.model.premium.PremiumMembershipType
import cz.ixlatia.domain.model.premium.PremiumState
import cz.ixlatia.domain.model.premium.PremiumType

/**
 * Unknown JSON properties are ignored, and every constructor default (false, zero, NONE,
 * WithoutPremium, empty PremiumLimits) describes a user with no premium.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PremiumUserInfo(
    val active: Boolean = false,
    val wasActive: Boolean = false,
    val premiumMembershipType: PremiumMembershipType = PremiumMembershipType.NONE,
    val premiumType: PremiumType = PremiumType.NONE,
    val premiumSince: Long = 0,
    val premiumUntil: Long = 0,
    val recurrentPaymentDate: Long = 0,
    val failedRecurrentPremiumPayment: Boolean = false,
    val lastActivePremium: Long = 0,
    val showExpiredMembership: Boolean = false,
    val premiumLimits: PremiumLimits = PremiumLimits(),
    val premiumState: PremiumState = PremiumState.WithoutPremium,
    val remainingDays: Int = 0,
    val premiumProfileEnabled: Boolean = false,
    val firstTimePremium: Boolean = false
)
