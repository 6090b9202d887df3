/*
 * Pairs an integer threshold with a Price value for one level.
 */
package cz.ixlatia.domain.model.checkout

import cz.ixlatia.domain.model.Price

data class ThresholdLevel(
    val threshold: Int,
    val price: Price
)
