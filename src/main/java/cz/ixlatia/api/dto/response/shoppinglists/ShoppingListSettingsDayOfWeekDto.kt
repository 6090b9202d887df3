/*
 * Lists the seven weekdays a shopping list setting can hold, plus a fallback.
 */
package cz.ixlatia.api.dto.response.shoppinglists

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** Value type of [ShoppingListSettingsDto.repeatInterval]. */
@JsonIgnoreProperties(ignoreUnknown = true)
enum class ShoppingListSettingsDayOfWeekDto {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY,
    /**
     * Chosen for unrecognized names when the mapper enables reading unknown enum values as the
     * default.
     */
    @JsonEnumDefaultValue
    UNKNOWN,
}
