/*
 * Turns slot type strings from the server into enum constants, falling back to UNKNOWN.
 */
package cz.ixlatia.api.dto.response.timeslots

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class SlotTypeDto(val serverValue: String) {
    EXPRESS("EXPRESS"),
    ON_TIME("ON_TIME"),
    VIRTUAL("VIRTUAL"),
    /**
     * Jackson maps unrecognized values here when its unknown-enum default setting is enabled.
     */
    @JsonEnumDefaultValue UNKNOWN("unknown");

    override fun toString() = serverValue

    companion object {
        /**
         * The match is exact and case-sensitive, so "express" gives UNKNOWN.
         */
        fun fromServerValue(serverValue: String): SlotTypeDto =
            entries.firstOrNull { it.serverValue == serverValue } ?: UNKNOWN
    }
}
