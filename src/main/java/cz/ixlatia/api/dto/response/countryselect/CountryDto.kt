/*
 * Pairs a country parsed from the JSON key id with an optional group string.
 */
package cz.ixlatia.api.dto.response.countryselect

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class CountryDto (
        @JsonProperty("id")
        val countryCodeType: CountryCodeTypeDto,
        @JsonProperty("group")
        val group:String?
)
