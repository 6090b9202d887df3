/*
 * The payment types known to the server, each tied to its wire string.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class PaymentTypeDto(val serverValue: String) {
    CASH("cash"),
    CREDITS("credits"),
    WELVAVIO("welvavio"),
    BILL("bill"),
    CARD_ON_PLACE("card_on_place"),
    ADYEN("adyen_gateway"),
    DIRECT("account_to_account"),

    /**
     * Jackson's fallback for unrecognized values when that deserialization feature is enabled.
     */
    @JsonEnumDefaultValue
    UNKNOWN("unknown"),

    ;

    override fun toString(): String = serverValue
}
