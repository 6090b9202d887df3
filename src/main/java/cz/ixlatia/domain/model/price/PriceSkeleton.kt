/*
 * Holds one price as a total with an optional prefix, currency, sale type and text colour; only
 * saleType defaults to null.
 */
package cz.ixlatia.domain.model.price

import cz.ixlatia.domain.model.SaleType

data class PriceSkeleton(
        val prefix: Prefix?,
        val total: Double,
        val currency: String?,
        val saleType: SaleType? = null,
        val textColor: Int?
) {
    enum class Prefix {
        APPROX,
        BOTTLE_PRICE,
        CRATE_PRICE
    }

}
