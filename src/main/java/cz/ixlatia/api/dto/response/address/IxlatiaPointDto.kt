/*
 * Describes a pickup point as a nested destination plus its first slot, customer description, last
 * usage time and distance from the user.
 */
package cz.ixlatia.api.dto.response.address

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.response.destinations.DestinationDto
import java.util.Date

/**
 * lastUsage must match "yyyy-MM-dd HH:mm", which has minute precision and no seconds or zone.
 * Other strings fail parsing. The slot stays an unparsed string.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class IxlatiaPointDto(
    @JsonProperty("destination") val destination: DestinationDto,
    @JsonProperty("firstAvailableSlot") val firstDelivery: String?,
    @JsonProperty("customerDescription") val customerDescription: String?,
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", shape = JsonFormat.Shape.STRING)
    @JsonProperty("lastUsage") val lastUsed: Date?,
    @JsonProperty("distanceFromUser") val distanceFromUser: Int?,
)
