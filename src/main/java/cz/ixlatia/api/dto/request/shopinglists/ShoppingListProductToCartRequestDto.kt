/*
 * One cart line: product id and quantity, plus a nullable action id and source; unknown JSON keys
 * are skipped, as on every request DTO here.
 */
package cz.ixlatia.api.dto.request.shopinglists

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ShoppingListProductToCartRequestDto(
    @param:JsonProperty("productId")
    val productId: Long,
    @param:JsonProperty("quantity")
    val quantity: Int,
    @param:JsonProperty("actionId")
    val actionId: Long?,
    @param:JsonProperty("source")
    val source: String?,
)
