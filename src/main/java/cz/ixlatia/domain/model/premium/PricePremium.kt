/*
 * A premium price option whose fields are all nullable, so readers must handle absent values.
 */
package cz.ixlatia.domain.model.premium

import cz.ixlatia.domain.model.Price

data class PricePremium(
    val type: PricePremiumType?,
    val price: Price?,
    val savings: Price?,
    val enabled: Boolean?,
    val label: String?
)
