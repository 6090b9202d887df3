/*
 * Layout styles a component can use, each carrying the string toString returns.
 */
package cz.ixlatia.api.dto.response.category

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class ComponentLayoutDto(private val serverValue: String) {
    GRID("GRID"),
    BELT("BELT"),
    TABS("TABS"),
    TAGS("TAGS"),
    CONTEXT("CONTEXT"),

    /**
     * Fallback for unrecognized values, used only when Jackson's unknown-enum default feature is
     * enabled.
     */
    @JsonEnumDefaultValue UNKNOWN("null");

    override fun toString() = serverValue
}
