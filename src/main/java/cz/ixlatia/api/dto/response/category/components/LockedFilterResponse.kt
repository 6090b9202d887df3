package cz.ixlatia.api.dto.response.category.components

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** Response carrying the list of locked filter options. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class LockedFilterResponse(
    @JsonProperty("lockedFilters")
    val lockedFilters: List<FilterOptionDto>,
)
