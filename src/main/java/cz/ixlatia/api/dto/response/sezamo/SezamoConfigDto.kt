/*
 * Configuration response read from JSON, with Kotlin names mapped from lastSupportedVersion and
 * tenantDetails and unknown fields skipped.
 */
package cz.ixlatia.api.dto.response.sezamo

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.response.config.LastSupportedVersionDto
import cz.ixlatia.api.dto.response.countryselect.CountryDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class SezamoConfigDto(
    @JsonProperty("lastSupportedVersion") val supportedVersionDto: LastSupportedVersionDto = LastSupportedVersionDto(),
    @JsonProperty("tenantDetails") val countryDto: List<CountryDto>
)
