/*
 * Product info kinds, where toString returns the server string.
 */
package cz.ixlatia.api.dto.response.product

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class ProductInfoTypeDto(private val serverValue: String) {
    PHARMACY_INFO("pharmacy_info"),

    /**
     * Jackson picks this for unrecognised values only when
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled.
     */
    @JsonEnumDefaultValue
    UNKNOWN("unknown");

    override fun toString(): String = serverValue
}
