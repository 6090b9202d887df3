/*
 * Holds a restriction title and its messages read from JSON by Jackson.
 */
package cz.ixlatia.api.dto.response.timeslots

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are skipped; messages has the Kotlin default of an empty list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class RestrictionSummaryDto(
    @JsonProperty("title") val title: String?,
    @JsonProperty("messages") val messages: List<RestrictionMessageDto> = emptyList(),
)
