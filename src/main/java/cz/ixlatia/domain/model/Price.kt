/*
 * Holds a mutable amount with an optional currency, plus three reserved currency strings.
 */
package cz.ixlatia.domain.model

data class Price(var amount: Double, val currency: String? = null) {
    companion object {
        const val NO_CURRENCY = "non-currency"
        const val CREDITS = "credits"
        const val ADJUST_TO_CURRENT = "adjust"
    }
}
