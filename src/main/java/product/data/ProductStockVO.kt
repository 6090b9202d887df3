/*
 * Stock limits for one price: maximum amount, an unlimited flag, optional durability and the
 * basket maximum.
 */
package product.data

data class ProductStockVO(
    val priceId: Long,
    val maxAmount: Int,
    val unlimitedAmount: Boolean,
    val expiration: Durability?,
    val maxBasketAmount: Int,
)
