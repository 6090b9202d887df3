/*
 * Request body for moving products into the cart; each list element is read as a
 * ShoppingListProductToCartRequestDto.
 */
package cz.ixlatia.api.dto.request.shopinglists

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ShoppingListAddProductsToCartRequestDto(
    @param:JsonProperty("products")
    val products: List<ShoppingListProductToCartRequestDto>,
)
