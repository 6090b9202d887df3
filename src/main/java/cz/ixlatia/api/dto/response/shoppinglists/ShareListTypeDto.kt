/*
 * Share types a shopping list response can carry.
 */
package cz.ixlatia.api.dto.response.shoppinglists

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class ShareListTypeDto {
    PUBLIC,
    LINK,
    /**
     * Used for unrecognised names when the mapper enables enum default values.
     */
    @JsonEnumDefaultValue
    UNKNOWN
}
