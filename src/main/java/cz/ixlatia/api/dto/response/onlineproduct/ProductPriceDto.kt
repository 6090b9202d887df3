/*
 * Holds a product price read from JSON, where the "full" key fills price; neither value is
 * nullable.
 */
package cz.ixlatia.api.dto.response.onlineproduct

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductPriceDto(
    @JsonProperty("full")
    val price: Double,
    @JsonProperty("currency")
    val currency: String
)
