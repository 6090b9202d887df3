/*
 * Holds one address detail read from JSON: a required numeric id plus optional display text,
 * coordinates and a validity flag.
 */
package cz.ixlatia.api.dto.response.address

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key "displayAddress" fills display, and unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AutoCompleteAddressDetailDto(
    @JsonProperty(value = "id") val id: Long,
    @JsonProperty(value = "displayAddress") val display: String?,
    @JsonProperty(value = "latitude") val latitude: Double?,
    @JsonProperty(value = "longitude") val longitude: Double?,
    @JsonProperty(value = "isValid") val isValid: Boolean?,
)
