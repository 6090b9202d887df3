/*
 * Holds premium membership data deserialized by Jackson from JSON: product previews, current and
 * average stats, card info, prices, landing page banners, benefits, limits, usage counters and
 * announcements. Every property is nullable and has no default, so callers must handle null for
 * each field.
 */
package cz.ixlatia.api.dto.response.premium

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.response.Data
import cz.ixlatia.api.dto.response.login.PremiumLimitsDto
import cz.ixlatia.api.dto.response.order.CardInfoDto
import cz.ixlatia.api.dto.response.order.PremiumStatsDto

/**
 * Keys not mapped here are skipped instead of failing deserialization. The usage counters come in
 * remaining and total pairs, one for orders without limit and one for free express. Checkout
 * benefits use the same PremiumBenefitsDto type as the general benefits.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PremiumInfoDto(
    @JsonProperty("products")
    val products: List<ProductPreviewDto>?,
    @JsonProperty("stats")
    val stats: PremiumStatsDto?,
    @JsonProperty("averageStats")
    val averageStats: PremiumStatsDto?,
    @JsonProperty("card")
    val card: CardInfoDto?,
    @JsonProperty("prices")
    val prices: List<PricePremiumDto>?,
    @JsonProperty("banners")
    val banners: List<PremiumLandingPageBannerDto>?,
    @JsonProperty("benefits")
    val benefits: PremiumBenefitsDto?,
    @JsonProperty("premiumLimits")
    val premiumLimits: PremiumLimitsDto?,
    @JsonProperty("productsCount")
    val productsCount: Int?,
    @JsonProperty("productContent")
    val productContent: String?,
    @JsonProperty("allowSubscriptionChange")
    val allowSubscriptionChange: Boolean?,
    @JsonProperty("remainingOrdersWithoutLimit")
    val remainingOrdersWithoutLimit: Int?,
    @JsonProperty("totalOrdersWithoutLimit")
    val totalOrdersWithoutLimit: Int?,
    @JsonProperty("remainingFreeExpress")
    val remainingFreeExpress: Int?,
    @JsonProperty("totalFreeExpress")
    val totalFreeExpress: Int?,
    @JsonProperty("categoryPrivateProductPath")
    val categoryPrivateProductPath: String?,
    @JsonProperty("checkoutBenefits")
    val checkoutBenefits: PremiumBenefitsDto?,
    @JsonProperty("announcements")
    val announcements: List<PremiumAnnouncementDto>?
) : Data
