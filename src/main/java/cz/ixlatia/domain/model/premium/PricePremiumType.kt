/*
 * Names the premium price option kinds used by PricePremium.type.
 */
package cz.ixlatia.domain.model.premium

enum class PricePremiumType {
    CHANGE_CARD_PREMIUM,
    MONTHLY_PREMIUM,
    YEARLY_PREMIUM,
    UNKNOWN
}
