/*
 * Request body for creating a named list, optionally seeded with one product id; productId and
 * source may both be null or absent.
 */
package cz.ixlatia.api.dto.request.shopinglists

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ShoppingListCreateNewRequestDto(
    @param:JsonProperty("name")
    val name: String,
    @param:JsonProperty("productId")
    val productId: Long?,
    @param:JsonProperty("source")
    val source: String?,
)
