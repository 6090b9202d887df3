/*
 * Address autocomplete result that holds the suggestion list and a session id string, both
 * declared non-null.
 */
package cz.ixlatia.api.dto.response.address

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class AddressLookupDataDto(
    @JsonProperty("suggestions") val suggestions: List<AutocompleteAddressDtoV2>,
    @JsonProperty("sessionId") val sessionId: String
)
