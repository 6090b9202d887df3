/*
 * Wraps the next-run date of a shopping list, which is nullable when the JSON holds no date.
 */
package cz.ixlatia.api.dto.response.shoppinglists

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
data class ShoppingListInfoDto(
    @JsonProperty("nextRun") val nextRun: Date?
)
