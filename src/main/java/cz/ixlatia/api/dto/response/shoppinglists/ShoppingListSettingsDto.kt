/*
 * Carries a shopping list's repeat setting, last insert time and removed-from-cart flag, each
 * nullable so that a JSON null is accepted.
 */
package cz.ixlatia.api.dto.response.shoppinglists

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
data class ShoppingListSettingsDto(
    @JsonProperty("repeatInterval") val repeatInterval: ShoppingListSettingsDayOfWeekDto?,
    @JsonProperty("lastInsert") val lastInsert: Date?,
    @JsonProperty("removedFromCart") val removedFromCart: Boolean?,
)
