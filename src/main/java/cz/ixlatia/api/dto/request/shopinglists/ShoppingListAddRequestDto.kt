/*
 * Request body for adding to a shopping list; it carries only a source tag, which may be null or
 * absent.
 */
package cz.ixlatia.api.dto.request.shopinglists

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ShoppingListAddRequestDto(
    @param:JsonProperty("source")
    val source: String?,
)
