/*
 * Holds six nullable flags read from JSON, marking which kinds of slot apply to a selection.
 */
package cz.ixlatia.api.dto.response.timeslots

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown fields are ignored, and each flag may be null when the key is absent or null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SlotSelectedDto(
    @JsonProperty("eco") val eco: Boolean?,
    @JsonProperty("cheapest") val cheapest: Boolean?,
    @JsonProperty("firstCheapest") val firstCheapest: Boolean?,
    @JsonProperty("first") val first: Boolean?,
    @JsonProperty("free") val free: Boolean?,
    @JsonProperty("express") val express: Boolean?,
)
