/*
 * Request body for a delivery demand, made from an email and an address id.
 */
package cz.ixlatia.api.dto.request.address

import com.fasterxml.jackson.annotation.JsonProperty

data class AddressDemandRequestDto(
        @JsonProperty("deliveryDemand") val demand: DeliveryDemandDto
) {

    /**
     * Wraps both values in DeliveryDemandDto, so the JSON nests email and addressId inside a
     * "deliveryDemand" object.
     */
    constructor(email: String, addressId: Long) : this(
            DeliveryDemandDto(
                    email,
                    addressId
            )
    )

    data class DeliveryDemandDto(
            @JsonProperty("email") val email: String,
            @JsonProperty("addressId") val addressId: Long
    )
}
