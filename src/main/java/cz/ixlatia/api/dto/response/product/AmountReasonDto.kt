/*
 * Enumerates amount reasons; UNKNOWN is the fallback for unrecognised values when the mapper
 * enables enum default values.
 */
package cz.ixlatia.api.dto.response.product

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class AmountReasonDto(val serverValue: String) {
    ALLOWED("ALLOWED"),
    AVAILABLE("AVAILABLE"),

    @JsonEnumDefaultValue
    UNKNOWN("UNKNOWN");

    override fun toString(): String = serverValue
}
