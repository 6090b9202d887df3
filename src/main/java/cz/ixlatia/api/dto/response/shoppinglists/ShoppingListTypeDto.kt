/*
 * Tells general shopping lists from routine ones; UNKNOWN is the fallback for unrecognized values
 * when the mapper enables enum defaults.
 */
package cz.ixlatia.api.dto.response.shoppinglists

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
enum class ShoppingListTypeDto {
    GENERAL,
    ROUTINE,
    @JsonEnumDefaultValue
    UNKNOWN,
}
