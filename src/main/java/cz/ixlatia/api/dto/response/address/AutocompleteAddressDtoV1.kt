/*
 * Describes one address suggestion from JSON, with optional location parts, coordinates,
 * suggestion text and hint, and a numeric importance; AddressLookupDto holds a list of these under
 * "data".
 */
package cz.ixlatia.api.dto.response.address

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Latitude and longitude default to null and importance to 0.0; importance is non-nullable, so it
 * cannot hold null. Unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AutocompleteAddressDtoV1 (
    @JsonProperty(value = "country") val country: String?,
    @JsonProperty(value = "region") val region: String?,
    @JsonProperty(value = "city") val city: String?,
    @JsonProperty(value = "street") val street: String?,
    @JsonProperty(value = "houseNumber") val houseNumber: String?,
    @JsonProperty(value = "streetNumber") val streetNumber: String?,
    @JsonProperty(value = "latitude") val latitude: Double? = null,
    @JsonProperty(value = "longitude") val longitude: Double? = null,
    @JsonProperty(value = "suggestText") val suggestText: String?,
    @JsonProperty(value = "suggestHint") val suggestHint: String?,
    @JsonProperty(value = "importance") val importance: Double = 0.0,
)
