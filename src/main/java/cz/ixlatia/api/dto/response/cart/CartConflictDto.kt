/*
 * Pairs a conflict type with the reviewed cart items it affects; either field may be null.
 */
package cz.ixlatia.api.dto.response.cart

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class CartConflictDto(
        @JsonProperty("type") val type: ConflictTypeDto?,
        @JsonProperty("items") val items: List<CartItemReviewDto>?)
