/*
 * Request body for creating a named list from order products; each item gives a product id, an
 * amount and its own optional source.
 */
package cz.ixlatia.api.dto.request.shopinglists

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ShoppingListCreateNewFromOrderRequestDto(
    @param:JsonProperty("name")
    val name: String,
    @param:JsonProperty("source")
    val source: String?,
    @param:JsonProperty("products")
    val products: List<ShoppingListProductItemDto>,
)
