/*
 * Holds the premium-membership part of a login response as Jackson reads it from JSON, with nested
 * types for membership type, premium type and limits. Every property is nullable, so a key that is
 * absent from the JSON leaves its property null.
 */
package cz.ixlatia.api.dto.response.login

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys in the JSON that have no matching property here are skipped rather than making
 * deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PremiumUserDto(
    @JsonProperty("active") val active: Boolean?,
    @JsonProperty("wasActive") val wasActive: Boolean?,
    @JsonProperty("premiumMembershipType") val premiumMembershipType: PremiumMembershipTypeDto?,
    @JsonProperty("premiumType") val premiumType: PremiumTypeDto?,
    @JsonProperty("premiumSince") val premiumSince: Long?,
    @JsonProperty("premiumUntil") val premiumUntil: Long?,
    @JsonProperty("recurrentPaymentDate") val recurrentPaymentDate: Long?,
    @JsonProperty("failedRecurrentPremiumPayment") val failedRecurrentPremiumPayment: Boolean?,
    @JsonProperty("lastActivePremium") val lastActivePremium: Long?,
    @JsonProperty("showExpiredMembership") val showExpiredMembership: Boolean?,
    @JsonProperty("premiumLimits") val premiumLimits: PremiumLimitsDto?,
    @JsonProperty("remainingDays") val remainingDays: Int?,
    @JsonProperty("premiumProfileEnabled") val premiumProfileEnabled: Boolean?,
    @JsonProperty("firstTimePremium") val firstTimePremium: Boolean?,
)
