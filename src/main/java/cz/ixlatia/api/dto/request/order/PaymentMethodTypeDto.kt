/*
 * Lists payment method kinds, each paired with the string the server uses for it.
 */
package cz.ixlatia.api.dto.request.order

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class PaymentMethodTypeDto(val serverValue: String) {
    SCHEME("scheme"),
    GOOGLEPAY("paywithgoogle"),

    /**
     * Jackson picks this value for unmatched input only when
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled.
     */
    @JsonEnumDefaultValue
    UNKNOWN("unknown");

    override fun toString(): String = serverValue
}
