/*
 * Models one destination as read from the API's JSON, with nested enums for its type, location,
 * access and point provider, and a list of ranked photos. Where a JSON key differs from the field
 * name, the @JsonProperty annotation maps it, for example "locationType" to location and "rank" to
 * position.
 */
package cz.ixlatia.api.dto.response.destinations

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.response.AddressDto

/**
 * Unknown keys are skipped rather than failing the parse. Provider, photo and photos are nullable,
 * so they may be null or absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DestinationDto(
    @JsonProperty("id") val id: Long,
    @JsonProperty("name") val name: String,
    @JsonProperty("type") val type: TypeDto,
    @JsonProperty("locationType") val location: LocationDto,
    @JsonProperty("accessType") val access: AccessDto,
    @JsonProperty("deliveryPointProvider") val pointProvider: DeliveryPointTypeDto?,
    @JsonProperty("photo") val photo: String?,
    @JsonProperty("photos") val photos: List<PhotoDto>?,
    @JsonProperty("address") val address: AddressDto,
) {
    enum class AccessDto(private val apiValue: String) {
        PRIVATE("private"),
        PUBLIC("public"),
        ADDRESS("address");

        /**
         * Returns the lowercase API string, so PRIVATE prints as "private". Jackson still matches
         * constants by name unless the mapper reads and writes enums through toString.
         */
        override fun toString(): String {
            return apiValue
        }
    }

    enum class DeliveryPointTypeDto(private val apiValue: String) {
        IXLATIA("ixlatia"),
        ALZA("alza");

        override fun toString(): String {
            return apiValue
        }
    }

    enum class LocationDto(private val apiValue: String) {
        INDOOR("indoor"),
        OUTDOOR("outdoor"),
        ADDRESS("address");

        override fun toString(): String {
            return apiValue
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class PhotoDto(
        @JsonProperty("url") val url: String,
        @JsonProperty("rank") val position: Int,
    )

    enum class TypeDto(private val apiValue: String) {
        COURIER("courier"),
        POINT("point"),
        UNKNOWN("unknown");

        override fun toString(): String {
            return apiValue
        }
    }
}
