/*
 * Carries one cart response, renaming the JSON keys cartId, store and items to id, currentStore
 * and cartItems.
 */
package cz.ixlatia.api.dto.response.cart

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.StatusResponseDto
import cz.ixlatia.api.dto.response.address.StoreDto
import cz.ixlatia.api.dto.response.destinations.DestinationDto

/**
 * Overrides status to satisfy StatusResponseDto; id and cartItems are declared non-null, while the
 * other fields are nullable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CartDto(
        @JsonProperty("status") override val status: StatusDto?,
        @JsonProperty("cartId") val id: Long,
        @JsonProperty("store") val currentStore: StoreDto?,
        @JsonProperty("destination") val destination: DestinationDto?,
        @JsonProperty("items") val cartItems: List<CartItemDto>) : StatusResponseDto
