/*
 * Status enum whose toString returns the lowercase server value, so Error prints as "error".
 */
package cz.ixlatia.api.dto

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class StatusDto(val serverValue: String) {
    Success("success"),
    Error("error"),
    @JsonEnumDefaultValue Unknown("unknown");

    override fun toString(): String = serverValue
}
