/*
 * Wraps a list of FilterLockChangeDto entries under the JSON key filterLocking, ignoring unknown
 * keys when read.
 */
package cz.ixlatia.api.dto.request.filter

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class FilterLockChangeRequestDto(
    @JsonProperty("filterLocking") val filterLocking: List<FilterLockChangeDto>
)
