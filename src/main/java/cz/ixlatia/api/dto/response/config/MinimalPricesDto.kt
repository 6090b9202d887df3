/*
 * Holds optional minimal order and delivery prices from JSON, each as a PriceDto that may be null.
 */
package cz.ixlatia.api.dto.response.config

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.response.PriceDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class MinimalPricesDto(
    @JsonProperty("order") val order: PriceDto?,
    @JsonProperty("delivery") val delivery: PriceDto?
)
