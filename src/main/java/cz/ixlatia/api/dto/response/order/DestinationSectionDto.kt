package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonTypeName

import cz.ixlatia.api.dto.response.destinations.DestinationDto

/**
 * Provides Order Details specific for all order types
 *
 * @param valid Order Details valid as a whole
 * @property id Delivery address ID
 * @property pickupPointId ID of the Pickup Point (from which order will be picked up)
 * @property deliveryType Type of delivery (or another acquiring method)
 * @property destination Delivery destination object with all details
 * @property availableDeliveryTypes All available delivery types for Order
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeName(value = "address")
data class DestinationSectionDto(
    @JsonProperty("valid") override val valid: Boolean,
    @JsonProperty("enabled") override val enabled: Boolean = false,
    @JsonProperty("id") val id: Long,
    @JsonProperty("deliveryPointId") val pickupPointId: Long,
    @JsonProperty("deliveryType") val deliveryType: DeliveryTypeDto? = DeliveryTypeDto.Unknown,
    @JsonProperty("destination") val destination: DestinationDto? = null,
    @JsonProperty("availableDeliveryTypes") val availableDeliveryTypes: List<DeliveryTypeDto>,
    @JsonProperty("summary") val summary: String?
) : Section
