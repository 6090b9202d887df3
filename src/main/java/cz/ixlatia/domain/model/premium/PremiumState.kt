/*
 * Pairs each premium state with a string value, which toString returns and fromValue parses back.
 */
package cz.ixlatia.domain.model.premium

enum class PremiumState(val localValue: String) {
    WithoutPremium(localValue = "WITHOUT_PREMIUM"),
    Active(localValue = "ACTIVE_PREMIUM"),
    Canceled(localValue = "CANCELED_PREMIUM"),
    Expired(localValue = "EXPIRED_PREMIUM");

    override fun toString(): String = localValue

    companion object {
        /**
         * The match is exact and case-sensitive. A value matching no state leaves the list empty,
         * so [0] throws IndexOutOfBoundsException.
         */
        fun fromValue(value: String): PremiumState = PremiumState.values().filter { premiumState ->
            premiumState.localValue == value
        }[0]
    }
}
