/*
 * Pairs each order action with its server string; toString returns that string instead of the
 * constant name.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class ActionDto (val serverValue: String) {
    COMPLAINT("ONLINE_COMPLAINT"),
    CHANGE_SLOT("DELIVERY_TIME_CHANGE"),
    REPEAT_ORDER("REPEAT_ORDER"),
    NOTE_CHANGE("NOTE_CHANGE"),
    @JsonEnumDefaultValue
    UNKNOWN("");

    override fun toString(): String {
        return serverValue
    }
}
