/*
 * Carries per-order flags, map coordinates and the display address read from JSON, with some JSON
 * names mapped to different Kotlin names, such as canCreateSuborder to subordersAvailable.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderInfoDto(
    @JsonProperty("express") val isExpress: Boolean = false,
    @JsonProperty("canCreateSuborder") val subordersAvailable: Boolean = false,
    @JsonProperty("subOrder") val isSuborder: Boolean = false,
    @JsonProperty("latitude") val latitude: Double? = null,
    @JsonProperty("longitude") val longitude: Double? = null,
    @JsonProperty("address") val addressDisplay: String?,
)
