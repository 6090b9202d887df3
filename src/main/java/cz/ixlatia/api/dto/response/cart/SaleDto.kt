/*
 * Holds one sale offer as read from JSON: its type, sale and per-unit prices, badges, multipack
 * count, expiration text and optional end time. JSON keys not listed here are skipped.
 */
package cz.ixlatia.api.dto.response.cart

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.SaleTypeDto
import cz.ixlatia.api.dto.response.PriceDto

import java.util.Date

/**
 * Most keys are camel case, but price_for_unit and ends_at are snake case; ends_at is parsed from
 * a string with milliseconds and a numeric zone offset such as +0100.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SaleDto(
    @JsonProperty("id") val id: Long,
    @JsonProperty("available") val available: Int,
    @JsonProperty("saleType") val saleType: SaleTypeDto,
    @JsonProperty("salePrice") val salePrice: PriceDto,
    @JsonProperty("saleBadge") val saleBadge: String?,
    @JsonProperty("price_for_unit") val priceForUnit: PriceDto,
    @JsonProperty("popularity") val popularity: Int,
    @JsonProperty("textualAmount") val textualAmount: String?,
    @JsonProperty("multipackCount") val multipackCount: Int,
    @JsonProperty("multipackBadge") val multipackBadge: String?,
    @JsonProperty("expiration") val expiration: String?,
    @JsonProperty("expirationType") val expirationType: String?,
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ") @JsonProperty("ends_at") val end: Date?
)
