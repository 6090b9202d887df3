/*
 * Cart review item for a sample product; it passes product, amount, price and availability up to
 * CartItemDto and null for that class's other four arguments.
 */
package cz.ixlatia.api.dto.response.cart

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The saleId key fills priceId, and available defaults to -1 in the constructor.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SampleCartItemReviewDto(
    @JsonProperty("productId") override val productId: Long,
    @JsonProperty("saleId") override val priceId: Long,
    @JsonProperty("amount") override val amount: Int,
    @JsonProperty(value = "available", defaultValue = "-1") override val available: Int = -1,
    @JsonProperty("name") val name: String,
    @JsonProperty("weightVariations") val weightVariations: Boolean,
    @JsonProperty("imageUrl") val imageUrl: String?
) : CartItemDto(null, productId, amount, priceId, available, null, null, null)
