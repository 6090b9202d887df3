/*
 * Holds the repeat interval for list settings, read nested under the settingsDTO key of
 * ShoppingListUpdateRequestDto.
 */
package cz.ixlatia.api.dto.request.shopinglists

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class SettingsRequestDto(
    @param:JsonProperty("repeatInterval")
    val repeatInterval: String,
)
