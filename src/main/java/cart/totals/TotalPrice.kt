/*
 * Holds a cart total, its rounding and whether credits were used; either price may be null.
 */
package cart.totals

import cz.ixlatia.domain.model.Price

data class TotalPrice(
    @JvmField val price: Price?,
    val rounding: Price?,
    val creditsUsed: Boolean,
)
