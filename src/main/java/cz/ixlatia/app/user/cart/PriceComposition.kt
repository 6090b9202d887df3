/*
 * Holds prices keyed by string, defaulting to an empty map.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.model.Price

data class PriceComposition(val prices: Map<String, Price> = emptyMap())
