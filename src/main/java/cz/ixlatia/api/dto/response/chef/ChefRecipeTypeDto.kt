/*
 * Enumerates recipe types, each paired with its string value.
 */
package cz.ixlatia.api.dto.response.chef

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class ChefRecipeTypeDto(val serverValue: String) {
    /**
     * UNKNOWN receives unrecognized strings only when Jackson's
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE feature is enabled.
     */
    SYSTEM("SYSTEM"), IMPORTED("IMPORTED"), CUSTOM("CUSTOM"), @JsonEnumDefaultValue UNKNOWN("UNKNOWN");

    override fun toString(): String = serverValue
}
