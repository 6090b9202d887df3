/*
 * Lists provider kinds, each paired with a server string that toString returns; for example,
 * BY_ADYEN yields SUPPORTED_BY_ADYEN.
 */
package cz.ixlatia.api.dto.response.mealVouchers

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class ProviderTypeDto(private val serverValue: String) {
    SODEXO("SODEXO"),
    BY_ADYEN("SUPPORTED_BY_ADYEN"),

    /**
     * Unrecognised values fall back here only when the mapper enables
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE.
     */
    @JsonEnumDefaultValue
    UNKNOWN(""),
    ;

    // to get value for server mapping
    override fun toString(): String = serverValue
}
