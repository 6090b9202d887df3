/*
 * Holds one product badge read from JSON, with three text fields that may each be null.
 */
package cz.ixlatia.api.dto.response.onlineproduct

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductBadgeDto(
    @JsonProperty("dataTip")
    val dataTip: String?,
    @JsonProperty("label")
    val label: String?,
    @JsonProperty("slug")
    val slug: String?
)
