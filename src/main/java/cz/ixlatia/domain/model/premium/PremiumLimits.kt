/*
 * Groups the premium limits; the defaults give a limited profile with default limit values.
 */
package cz.ixlatia.domain.model.premium

data class PremiumLimits(
    val unlimited: Boolean = false,
    val ordersWithoutPriceLimit: PremiumLimit = PremiumLimit(),
    val freeExpressLimit: PremiumLimit = PremiumLimit()
)
