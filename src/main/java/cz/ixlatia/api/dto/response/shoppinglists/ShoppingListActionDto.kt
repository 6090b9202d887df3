/*
 * Actions named for a shopping list in responses.
 */
package cz.ixlatia.api.dto.response.shoppinglists

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class ShoppingListActionDto {
    RENAME,
    DELETE,
    CONVERT_TO_ROUTINE,
    SHARE,
    /**
     * Fallback for unrecognised action names when enum defaults are enabled.
     */
    @JsonEnumDefaultValue
    UNKNOWN
}
