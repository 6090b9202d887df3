/*
 * Holds a price, a priceUnit value and an optional currency code.
 */
package cz.ixlatia.domain.model

data class PriceExtended(val price: Double, val priceUnit: Double, val currencyCode: String?)
