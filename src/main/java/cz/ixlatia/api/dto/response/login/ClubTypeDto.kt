/*
 * Lists club kinds, each tied to a lowercase wire string; toString returns that string and
 * fromServerValue maps a string back to a constant.
 */
package cz.ixlatia.api.dto.response.login

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class ClubTypeDto constructor(
    val serverValue: String
) {
    PREMIUM("premium"),
    BABY_CLUB("baby_club"),
    SENIOR_CLUB("senior_club"),

    /**
     * Jackson falls back to UNKNOWN only when READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is
     * enabled.
     */
    @JsonEnumDefaultValue
    UNKNOWN("unknown");

    override fun toString(): String {
        return serverValue
    }

    companion object {
        /**
         * A linear scan with an exact, case-sensitive match, so "baby_club" gives BABY_CLUB while
         * "Premium" or "" gives UNKNOWN.
         */
        fun fromServerValue(serverValue: String): ClubTypeDto {
            var best = UNKNOWN
            for (`val` in values()) {
                if (`val`.serverValue == serverValue) {
                    best = `val`
                    break
                }
            }
            return best
        }
    }
}
