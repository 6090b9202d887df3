/*
 * Holds an id paired with its first available delivery slot.
 */
package cz.ixlatia.api.dto.response.address

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The slot arrives as a raw string under "firstAvailableSlot", and id is not nullable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DeliveryTimeDto(
    @JsonProperty("id") val id: Long,
    @JsonProperty("firstAvailableSlot") val delivery: String?,
)
