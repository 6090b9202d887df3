/*
 * Response to a delivery demand that pairs the status with the contents of the "delivery_demand"
 * object.
 */
package cz.ixlatia.api.dto.response.address

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.AddressDto
import cz.ixlatia.api.dto.response.StatusResponseDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class AddressDemandDto(
    @JsonProperty("delivery_demand") val messages: DeliveryDemand?,
    @JsonProperty("status") override val status: StatusDto?
) : StatusResponseDto {

    /**
     * Bound from "delivery_demand" and read through the outer messages property. It holds an email
     * and an address, and either may be null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class DeliveryDemand(
        @JsonProperty("email") val email: String?,
        @JsonProperty("address") val address: AddressDto?
    )
}
