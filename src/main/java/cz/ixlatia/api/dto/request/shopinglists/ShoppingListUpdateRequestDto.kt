/*
 * Partial update of a list: name and settings are both nullable, and settings is read from the
 * JSON key settingsDTO, not settings.
 */
package cz.ixlatia.api.dto.request.shopinglists

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ShoppingListUpdateRequestDto(
    @param:JsonProperty("name")
    val name: String?,
    @param:JsonProperty("settingsDTO")
    val settings: SettingsRequestDto?,
)
