/*
 * Lists the message types with the wire strings that the content subtype names repeat.
 */
package cz.ixlatia.api.dto.response.bottomsheetmessage

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class BottomSheetMessageTypeDto(val serverValue: String) {
    PREMIUM_FREE_ACTIVATION("premium_free_activation"),
    PREMIUM_SALE_ACTION_ACTIVATION("premium_sale_action_activation"),
    PREMIUM_INSPIRATION_TIMESLOT_RESERVATION("premium_inspiration_timeslot_reservation"),
    LOYALTY_REWARD("loyalty_reward"),

    /**
     * Jackson uses this for unrecognised strings only when
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled.
     */
    @JsonEnumDefaultValue
    UNKNOWN("unknown");

    override fun toString(): String {
        return serverValue
    }
}
