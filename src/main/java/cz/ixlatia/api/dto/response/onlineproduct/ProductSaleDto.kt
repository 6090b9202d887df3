/*
 * Holds one sale or discount entry of an online product, bound from JSON by Jackson through the
 * @JsonProperty names on the constructor parameters. Only id is non-nullable, so every other
 * property is declared to take null. The start and end times stay raw strings with no date
 * parsing. The four price properties nest ProductPriceDto values.
 */
package cz.ixlatia.api.dto.response.onlineproduct

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * With ignoreUnknown set, JSON keys that no property here names are skipped, so extra fields in
 * the payload do not fail deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductSaleDto(
    @JsonProperty("id")
    val id: Int,
    @JsonProperty("type")
    val type: String?,
    @JsonProperty("remaining")
    val remaining: Int?,
    @JsonProperty("discountPercentage")
    val discountPercentage: Int?,
    @JsonProperty("multipackNeedAmount")
    val multipackNeedAmount: Int?,
    @JsonProperty("multipackAsPriceDiff")
    val multipackAsPriceDiff: Boolean?,
    @JsonProperty("asPriceDiff")
    val asPriceDiff: Boolean?,
    @JsonProperty("startedAt")
    val startedAt: String?,
    @JsonProperty("endsAt")
    val endsAt: String?,
    @JsonProperty("codeActivationId")
    val codeActivationId: Int?,
    @JsonProperty("active")
    val active: Boolean?,
    @JsonProperty("soonExpirationType")
    val soonExpirationType: String?,
    @JsonProperty("soonExpirationTypeId")
    val soonExpirationTypeId: Int?,
    @JsonProperty("unlimitedAmount")
    val unlimitedAmount: Boolean?,
    @JsonProperty("price")
    val price: ProductPriceDto?,
    @JsonProperty("priceForUnit")
    val priceForUnit: ProductPriceDto?,
    @JsonProperty("originalPrice")
    val originalPrice: ProductPriceDto?,
    @JsonProperty("discountPrice")
    val discountPrice: ProductPriceDto?,
)
