/*
 * One product and amount in a list created from an order; its source is optional and separate from
 * the list-level source.
 */
package cz.ixlatia.api.dto.request.shopinglists

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ShoppingListProductItemDto(
    @param:JsonProperty("productId")
    val productId: Long,
    @param:JsonProperty("amount")
    val amount: Int,
    @param:JsonProperty("source")
    val source: String?,
)
