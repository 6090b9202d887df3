/*
 * Carries a request that ties an address, identified by the JSON key "id", to a store, together
 * with a list of extra address inputs.
 */
package cz.ixlatia.api.dto.request.destinations

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.AddressInputDto
import cz.ixlatia.api.dto.request.ApiRequest

/**
 * Unknown JSON fields are ignored, and the JSON keys "id" and "additionalAddressDetails" map to
 * the differently named properties addressId and addressInputs.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DestinationPhysicalAddressRequestDto(

    @JsonProperty("id")
    val addressId: Long,

    @JsonProperty("storeId")
    val storeId: Long,

    @JsonProperty("additionalAddressDetails")
    val addressInputs: List<AddressInputDto>

) : ApiRequest
