/*
 * Holds a product's core data as Jackson reads it from a JSON response, including its badges,
 * images, country entries, attachments, information entries and an optional story. Several JSON
 * keys map to Kotlin properties with other names: textualAmount to amountTextual, canBeFavorite to
 * favorizable, packageRatio to packageRation, and information to infos.
 */
package cz.ixlatia.api.dto.response.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing the read, so the response may carry more fields
 * than the properties declared here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductBaseDto(
    @JsonProperty("id")
    val id: Long,
    @JsonProperty("name")
    val name: String,
    @JsonProperty("mainCategoryId")
    val mainCategoryId: Long,
    @JsonProperty("unit")
    val unit: String?,
    @JsonProperty("textualAmount")
    val amountTextual: String?,
    @JsonProperty("badges")
    val badges: List<BadgeDto>,
    @JsonProperty("archived")
    val archived: Boolean,
    @JsonProperty("premiumOnly")
    val premiumOnly: Boolean,
    @JsonProperty("canBeFavorite")
    val favorizable: Boolean?,
    @JsonProperty("brand")
    val brand: String?,
    @JsonProperty("images")
    val images: List<String>,
    @JsonProperty("countries")
    val countries: List<ProductCountryDto>,
    @JsonProperty("weightedItem")
    val weightedItem: Boolean,
    @JsonProperty("packageRatio")
    val packageRation: Double,
    @JsonProperty("sellerId")
    val sellerId: Long,
    @JsonProperty("flag")
    val flag: String?,
    @JsonProperty("attachments")
    val attachments: List<AttachmentDto>,
    @JsonProperty("information")
    val infos: List<ProductInfoDto>,
    @JsonProperty("impressionId")
    val impressionId: String?,
    @JsonProperty("countryOfOriginFlagIcon")
    val countryOfOriginFlagIcon: String?,
    @JsonProperty("productStory")
    val productStory: ProductStoryDto?,
)
