/*
 * Immutable value describing one product line: identifiers, category, brand, price, quantity,
 * currency and sale details.
 */
package cz.ixlatia.domain.model.order

import cz.ixlatia.domain.model.Price
import cz.ixlatia.domain.model.SaleType

/**
 * saleDiscount has no fixed type; saleType defaults to NONE and favourite to false.
 */
data class GtmProduct(
    val id: Long,
    val name: String,
    val sku: String,
    val categoryId: Long,
    val brand: String?,
    val price: Price?,
    val quantity: Int,
    val currency: String,
    val saleDiscount: Any?,
    val saleType: SaleType? = SaleType.NONE,
    val favourite: Boolean = false
)
