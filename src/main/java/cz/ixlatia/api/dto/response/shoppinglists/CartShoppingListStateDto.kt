/*
 * State of the shopping list tied to the cart, read from JSON: an enabled flag, the list id and
 * whether the cart changed.
 */
package cz.ixlatia.api.dto.response.shoppinglists

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class CartShoppingListStateDto(
    @JsonProperty("enabled") val enabled: Boolean,
    @JsonProperty("shoppingListId") val shoppingListId: Long,
    @JsonProperty("cartChanged") val cartChanged: Boolean
)
