/*
 * Lists the filter group kinds, each tied to its server string.
 */
package cz.ixlatia.api.dto.response.category.components

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class FilterGroupTypeDto(
    private val serverValue: String,
) {
    TAGS("tags"),
    PARAMETERS("parameters"),

    /**
     * Marked as the Jackson default for unrecognised enum values.
     */
    @JsonEnumDefaultValue
    UNKNOWN("unknown");

    /**
     * Returns the server string, so PARAMETERS prints as "parameters".
     */
    override fun toString() = this.serverValue
}
