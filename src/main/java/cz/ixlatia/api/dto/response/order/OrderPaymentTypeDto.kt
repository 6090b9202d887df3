/*
 * Maps the integer payment codes sent by the server to enum constants, and Jackson builds the enum
 * through from.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class OrderPaymentTypeDto(val serverValue: Int) {

    CARD(1),
    CASH(2),
    CREDITS(3),
    VOUCHER(4),
    WELVAVIO(5),
    BILL(6),
    FREE(7),
    CARD_ON_PLACE(8),
    ON_ACCOUNT(9),
    AIRBANK(10),
    APPLE_PAY(11),
    DIRECT(12),

    @JsonEnumDefaultValue
    UNKNOWN(-1)
    ;

    companion object {
        /**
         * Built once from every constant, keyed by serverValue, so serverValue codes must stay
         * unique: associateBy keeps only the last duplicate.
         */
        private val codes = values().associateBy { it.serverValue }

        /**
         * A code with no constant, such as 13, returns null, while -1 returns UNKNOWN.
         */
        @JvmStatic
        @JsonCreator
        fun from(value: Int) = codes[value]
    }
}
