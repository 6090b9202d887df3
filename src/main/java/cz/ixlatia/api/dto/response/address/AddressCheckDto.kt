/*
 * Result of an address check that carries a status, an optional address, a separate address id, an
 * alternative-delivery flag and a message.
 */
package cz.ixlatia.api.dto.response.address

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.AddressDto
import cz.ixlatia.api.dto.response.StatusResponseDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class AddressCheckDto(
    @JsonProperty("status") override val status: StatusDto?,
    @JsonProperty("address") val address: AddressDto?,
    @JsonProperty("addressId") private val _addressId: Long?,
    @JsonProperty("altDeliveryOption") val altDeliveryAvailable: Boolean,
    @JsonProperty("message") val message: String?
) : StatusResponseDto {

    /**
     * The nested address's id wins over addressId. With address.id 5 and addressId 9 this gives 5.
     * With no address, or a null id, it gives 9, and null if both are missing.
     */
    val id get() = address?.id ?: _addressId
}
