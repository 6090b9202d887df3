/*
 * Maps the server's image type strings to enum constants.
 */
package cz.ixlatia.api.dto.response.topnavigation

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class ImageTypeDto(val serverValue: String) {
    ICON("icon"),
    RICH("rich"),
    /**
     * Jackson picks this for unrecognized values when READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE
     * is enabled.
     */
    @JsonEnumDefaultValue
    UNKNOWN("unknown");

    /**
     * Gives the server string, for example RICH yields rich.
     */
    override fun toString(): String = serverValue
}
