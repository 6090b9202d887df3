/*
 * One shopping list read from JSON: its id and type, an optional name, settings and info, the
 * allowed actions and its products, plus read-only and shared flags. Unknown fields are ignored,
 * so extra server fields do not stop parsing.
 */
package cz.ixlatia.api.dto.response.shoppinglists

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ShoppingListDto(
    @JsonProperty("id") val id: Long,
    @JsonProperty("type") val type: ShoppingListTypeDto,
    @JsonProperty("name") val name: String?,
    @JsonProperty("settings") val settings: ShoppingListSettingsDto?,
    @JsonProperty("info") val info: ShoppingListInfoDto?,
    @JsonProperty("actions") val actions: List<ShoppingListActionDto>,
    @JsonProperty("products") val products: List<ShoppingListProductInfoDto>,
    @JsonProperty("readOnly") val readOnly: Boolean,
    @JsonProperty("shared") val shared: Boolean
)
