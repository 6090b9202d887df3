/*
 * A price paired with its unit price and an optional currency code.
 */
package product.data

data class PriceExtendedVO(
    val price: Double,
    val priceUnit: Double,
    val currencyCode: String?,
)
