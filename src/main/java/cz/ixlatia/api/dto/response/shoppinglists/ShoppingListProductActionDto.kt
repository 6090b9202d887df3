/*
 * Lists the actions available for a product in a shopping list.
 */
package cz.ixlatia.api.dto.response.shoppinglists

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
enum class ShoppingListProductActionDto {
    FIND_SIMILAR,
    REMOVE,
    /**
     * Used for unrecognized values only when the mapper enables enum defaults.
     */
    @JsonEnumDefaultValue
    UNKNOWN,
}
