/*
 * Holds one shopping list product's id, amount and availability; the JSON keys productId and
 * available map to the properties id and isAvailable.
 */
package cz.ixlatia.api.dto.response.shoppinglists

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ShoppingListProductInfoDto(
    @JsonProperty("productId") val id: Long,
    @JsonProperty("amount") val amount: Int,
    @JsonProperty("available") val isAvailable: Boolean,
)
