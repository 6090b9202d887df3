/*
 * Request to share a list by id, with a ShareListTypeDto type and a collaborative flag; as a plain
 * class it has no generated equals or copy.
 */
package cz.ixlatia.api.dto.request.shopinglists

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.response.shoppinglists.ShareListTypeDto

@JsonIgnoreProperties(ignoreUnknown = true)
class ShoppingListShareRequestDto(
    @param:JsonProperty("listId")
    val listId: Long,
    @param:JsonProperty("type")
    val type: ShareListTypeDto,
    @param:JsonProperty("collaborative")
    val collaborative: Boolean,
)
