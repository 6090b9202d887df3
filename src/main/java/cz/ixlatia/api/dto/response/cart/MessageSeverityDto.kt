/*
 * Severity of a cart message; toString gives the lowercase server string, and UNKNOWN is the
 * fallback.
 */
package cz.ixlatia.api.dto.response.cart

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class MessageSeverityDto(val serverValue: String) {
    INFO("info"),
    WARNING("warn"),
    ERROR("error"),

    @JsonEnumDefaultValue
    UNKNOWN("unknown");

    override fun toString(): String {
        return serverValue
    }
}
