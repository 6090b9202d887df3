/*
 * Maps each payment method to its string code and back, and toString returns that code.
 */
package cz.ixlatia.domain.model.order

enum class PaymentType(val value: String) {
    CARD_ON_PLACE("card_on_place"),
    CASH("cash"),
    WELVAVIO("welvavio"),
    BILL("bill"),
    CREDITS("credits"),
    ADYEN("adyen"),
    DIRECT("account_to_account"),
    UNKNOWN("unknown");

    override fun toString(): String = value

    companion object {
        /**
         * Returns UNKNOWN for null or unmatched input instead of throwing.
         */
        fun fromValue(value: String?): PaymentType =
            entries.find { it.value == value } ?: UNKNOWN
    }
}
