/*
 * Lists the known payment gateways, each paired with the name the server uses for it.
 */
package cz.ixlatia.api.dto.response.config

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class PaymentGatewayTypeDto(val serverValue: String) {
    CSOB("CSOB"),
    ADYEN("Adyen"),
    WEBPAY("WebPay"),
    /**
     * With Jackson's READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE enabled, any unrecognised
     * gateway name maps here.
     */
    @JsonEnumDefaultValue
    UNKNOWN("Unknown");

    /**
     * Jackson matches and writes this server spelling only when its to-string enum features are
     * enabled.
     */
    override fun toString(): String = serverValue
}
