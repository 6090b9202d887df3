/*
 * Stock for one price entry: the amount, an unlimited flag and an optional shelf-life object.
 */
package cz.ixlatia.api.dto.response.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key "id" fills priceId and "shelfLife" fills expiration; unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class StockDto(
    @JsonProperty("id")
    val priceId: Long,
    @JsonProperty("amount")
    val amount: Int,
    @JsonProperty("unlimitedAmount")
    val unlimitedAmount: Boolean,
    @JsonProperty("shelfLife")
    val expiration: ExpirationDto?
)
