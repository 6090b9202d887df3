/*
 * Enumerates expiration kinds. toString gives the server string, so BEST_BEFORE becomes camel-case
 * "bestBefore", and UNKNOWN is the fallback.
 */
package cz.ixlatia.api.dto.response.product

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class ExpirationTypeDto(private val serverValue: String) {
    STANDARD("standard"),
    BEST_BEFORE("bestBefore"),

    @JsonEnumDefaultValue
    UNKNOWN("unknown");

    override fun toString(): String {
        return serverValue
    }
}
