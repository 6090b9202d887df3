/*
 * Request body that names an address by its id and carries extra detail inputs for it, sent as an
 * ApiRequest.
 */
package cz.ixlatia.api.dto.request.address

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.AddressInputDto
import cz.ixlatia.api.dto.request.ApiRequest

/**
 * JSON keys "id" and "additionalAddressDetails" fill the differently named properties; any other
 * key is skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AddressCheckRequestDto(
        @JsonProperty("id") val addressId: Long,
        @JsonProperty("additionalAddressDetails") val addressInputs: List<AddressInputDto>
): ApiRequest
