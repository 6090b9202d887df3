/*
 * Groups item changes into one cart update body and implements ApiRequest, so it fits wherever
 * that interface is expected.
 */
package cz.ixlatia.api.dto.request.cart

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.request.ApiRequest

@JsonIgnoreProperties(ignoreUnknown = true)
data class CartUpdateRequestDto(
    @JsonProperty("items")
    val items: List<CartItemUpdateRequestDto>,
) : ApiRequest
