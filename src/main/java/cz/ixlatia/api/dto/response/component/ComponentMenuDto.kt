/*
 * Holds a menu component's items, kept in JSON array order, and an optional subtype.
 */
package cz.ixlatia.api.dto.response.component

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ComponentMenuDto(
    @param:JsonProperty("items")
    val items: List<ComponentMenuItemDto>,
    @param:JsonProperty("subtype")
    val subtype: ComponentSubtypeDto?,
)
