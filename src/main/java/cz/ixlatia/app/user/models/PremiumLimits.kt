/*
 * An unlimited flag and two optional limits, where missing JSON keys default to false or null.
 */
package cz.ixlatia.app.user.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class PremiumLimits(
    val unlimited: Boolean = false,
    val ordersWithoutPriceLimit: PremiumLimit? = null,
    val freeExpressLimit: PremiumLimit? = null
)
