/*
 * Holds the premium profile response as one JSON object. Each key binds to a nullable property, so
 * a null key leaves only that property null. It nests other DTOs and lists of them, and it
 * implements Data.
 */
package cz.ixlatia.api.dto.response.premium

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.response.Data
import cz.ixlatia.api.dto.response.login.PremiumLimitsDto
import cz.ixlatia.api.dto.response.order.CardInfoDto
import cz.ixlatia.api.dto.response.order.PremiumStatsDto

/**
 * Unknown keys are ignored. The JSON names giftBox and deals bind to properties with other names,
 * giftBoxDto and premiumDeals, so renaming a property does not change the wire format.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PremiumProfileDto(
    @JsonProperty("card") val card: CardInfoDto?,

    @JsonProperty("prices") val prices: List<PricePremiumDto>?,

    @JsonProperty("stats") val stats: PremiumStatsDto?,

    @JsonProperty("allowSubscriptionChange") val allowSubscriptionChange: Boolean?,

    @JsonProperty("premiumLimits") val premiumLimits: PremiumLimitsDto?,

    @JsonProperty("checkoutBenefits") val checkoutBenefits: PremiumBenefitsDto?,

    @JsonProperty("premiumTrialsAdvantages") val premiumTrialsAdvantages: PremiumTrialsAdvantagesDto?,

    @JsonProperty("checkoutAnnouncement") val checkoutAnnouncement: String?,

    @JsonProperty("giftBox") val giftBoxDto: GiftBoxDto?,

    @JsonProperty("announcements") val announcements: List<PremiumAnnouncementDto>?,

    @JsonProperty("deals") val premiumDeals: List<PremiumDealDto>?
) : Data
