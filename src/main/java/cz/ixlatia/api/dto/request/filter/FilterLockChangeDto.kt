/*
 * Holds one filter lock change read from JSON; Jackson maps the keys filterSlug and
 * filterValueSlug onto filterKey and filterValue.
 */
package cz.ixlatia.api.dto.request.filter

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class FilterLockChangeDto(
    @JsonProperty("filterLocked") val filterLocked: Boolean,
    @JsonProperty("filterSlug") val filterKey: String,
    @JsonProperty("filterValueSlug") val filterValue: String
)
