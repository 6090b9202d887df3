/*
 * Holds one address autocomplete suggestion mapped from JSON by Jackson, with display text and
 * hint, address parts, coordinates, an importance score and evidence-number fields. Every property
 * is nullable, so a key missing from the JSON leaves its property null.
 */
package cz.ixlatia.api.dto.response.address

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys not listed here are ignored rather than failing deserialization. Note that externalId is
 * read from the "externalGeoId" key, so the Kotlin name differs from the JSON name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AutocompleteAddressDtoV2(
    @JsonProperty("externalGeoId") val externalId: String?,
    @JsonProperty("serviceType") val serviceType: String?,
    @JsonProperty("suggestText") val suggestText: String?,
    @JsonProperty("suggestHint") val suggestHint: String?,
    @JsonProperty("country") val country: String?,
    @JsonProperty("countryCode") val countryCode: String?,
    @JsonProperty("region") val region: String?,
    @JsonProperty("city") val city: String?,
    @JsonProperty("street") val street: String?,
    @JsonProperty("houseNumber") val houseNumber: String?,
    @JsonProperty("streetNumber") val streetNumber: String?,
    @JsonProperty("longitude") val longitude: Double?,
    @JsonProperty("latitude") val latitude: Double?,
    @JsonProperty("importance") val importance: Double?,
    @JsonProperty("postalNumber") val postalNumber: String?,
    @JsonProperty("description") val description: String?,
    @JsonProperty("quarter") val quarter: String?,
    @JsonProperty("evidenceNumber") val evidenceNumber: String?,
    @JsonProperty("evidenceNumberResult") val evidenceNumberResult: Boolean?,
)
