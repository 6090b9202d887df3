/*
 * Holds the price data for one product as Jackson reads it from JSON, with each property bound to
 * its JSON key by explicit annotation.
 */
package cz.ixlatia.api.dto.response.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.response.PriceDto

/**
 * The JSON keys price, pricePerUnit and sales map to differently named properties. Unknown fields
 * are ignored, and only lastMinuteTitle is nullable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductPricesDto (
    @JsonProperty("productId")
    val productId: Long,
    @JsonProperty("price")
    val normalPrice: PriceDto,
    @JsonProperty("pricePerUnit")
    val normalPriceUnit: PriceDto,
    @JsonProperty("sales")
    val salePrices: List<ProductPriceDto>,
    @JsonProperty("lastMinuteTitle")
    val lastMinuteTitle: String?
)
