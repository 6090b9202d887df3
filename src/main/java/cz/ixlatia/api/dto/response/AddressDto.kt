/*
 * Address read from JSON, holding location fields, nearby stores, a chosen store reference and a
 * delivery zone. Two derived properties read the zone and fall back to -1 when it is missing.
 */
package cz.ixlatia.api.dto.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName

import cz.ixlatia.api.dto.AddressInputDto
import cz.ixlatia.api.dto.IdDto
import cz.ixlatia.api.dto.response.address.StoreDto
import cz.ixlatia.api.dto.response.login.ZoneDto

/**
 * Names the wrapper key address, which takes effect only when the mapper wraps or unwraps root
 * values.
 */
@JsonRootName("address")
@JsonIgnoreProperties(ignoreUnknown = true)
data class AddressDto(
    @JsonProperty("id") val id: Long,
    @JsonProperty("city") val city: String?,
    @JsonProperty("street") val street: String?,
    @JsonProperty("houseNumber") val houseNumber: String?,
    @JsonProperty("orientationNumber") val orientationNumber: String?,
    @JsonProperty("latitude") val latitude: Double,
    @JsonProperty("longitude") val longitude: Double,
    @JsonProperty("postalCode") val postalCode: String?,
    @JsonProperty("display") val display: String?,
    @JsonProperty("stores") val availableStores: List<StoreDto> = listOf(),
    @JsonProperty("store") val storeId: IdDto?,
    @JsonProperty("zone") val zone: ZoneDto?,
    @JsonProperty("additionalAddressDetails") val addressInputs: List<AddressInputDto> = listOf()
) {

    /**
     * Yields -1 when there is no zone, so a negative result means no known express time.
     */
    val usualExpressTime: Int
        get() = zone?.usualExpressTime ?: -1

    /**
     * For example, a null zone gives -1L, which callers must not mistake for a real zone ID.
     */
    val zoneId: Long
        get() = zone?.id ?: -1L
}
