/*
 * Holds one product as Jackson binds it from a JSON object, with each key mapped to a property.
 * The JSON key category fills categoryId, and favourite defaults to false in Kotlin.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.SaleTypeDto
import cz.ixlatia.api.dto.response.PriceDto

/**
 * Keys the class does not declare are skipped, so they do not cause an error. saleDiscount is
 * typed Any?, so it holds whatever Jackson's untyped mapping produces for that value.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class GtmProductDto(
    @JsonProperty("id") val id: Long,
    @JsonProperty("name") val name: String,
    @JsonProperty("sku") val sku: String,
    @JsonProperty("category") val categoryId: Long,
    @JsonProperty("brand") val brand: String?,
    @JsonProperty("price") val price: PriceDto?,
    @JsonProperty("quantity") val quantity: Int,
    @JsonProperty("currency") val currency: String,
    @JsonProperty("saleDiscount") val saleDiscount: Any?,
    @JsonProperty("saleType") val saleType: SaleTypeDto?,
    @JsonProperty("favourite") val favourite: Boolean = false
)
