/*
 * Names the customer club kinds with their server strings, plus an UNKNOWN fallback.
 */
package cz.ixlatia.api.dto.response.homepage.components

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class CustomerClubTypeDto(val serverValue: String) {
    PREMIUM("PREMIUM"),
    BABY_CLUB("BABY_CLUB"),
    SENIOR_CLUB("SENIOR_CLUB"),
    SUNDAY_SALE("SUNDAY_SALE"),
    /**
     * Unlike the other constants, this server string is lowercase; the default is used for
     * unrecognised values only when the mapper enables enum defaults.
     */
    @JsonEnumDefaultValue UNKNOWN("unknown")
    ;

    override fun toString(): String = serverValue
}
