/*
 * Lists the kinds of preselected slot; each constant keeps its server string, which toString
 * returns.
 */
package cz.ixlatia.api.dto.response.timeslots

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class PreselectedSlotTypeDto(
    private val serverValue: String,
) {
    RECOMMENDED("RECOMMENDED"),

    FIRST("FIRST"),

    CHEAPEST("CHEAPEST"),

    FIRST_CHEAPEST("FIRST_CHEAPEST"),

    ECO("ECO"),

    EXPRESS("EXPRESS"),

    SEE_ALL("SEE_ALL"),

    /**
     * Jackson maps unrecognised values here only when READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE
     * is enabled.
     */
    @JsonEnumDefaultValue
    UNKNOWN("unknown");

    override fun toString(): String = serverValue
}
