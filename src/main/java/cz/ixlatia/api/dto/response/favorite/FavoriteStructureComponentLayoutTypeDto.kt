/*
 * Layout kinds a favorite-structure component can declare, with UNKNOWN marked as the fallback
 * value.
 */
package cz.ixlatia.api.dto.response.favorite

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
enum class FavoriteStructureComponentLayoutTypeDto {
    BELT,
    GRID,
    /**
     * Used for unrecognized layout strings only when the ObjectMapper enables
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE; otherwise such strings fail deserialization.
     */
    @JsonEnumDefaultValue UNKNOWN
}
