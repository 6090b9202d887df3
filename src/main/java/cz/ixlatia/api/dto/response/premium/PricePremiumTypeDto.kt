/*
 * Lists the premium price types; each constant keeps its server string, which toString returns
 * instead of the constant name.
 */
package cz.ixlatia.api.dto.response.premium

enum class PricePremiumTypeDto(val serverValue: String) {
    CHANGE_CARD_PREMIUM("CHANGE_CARD_PREMIUM"),
    MONTHLY_PREMIUM("MONTHLY_PREMIUM"),
    YEARLY_PREMIUM("YEARLY_PREMIUM");

    override fun toString(): String = serverValue
}
