/*
 * Holds a product's availability flags, delivery restriction, tooltips and per-price stock
 * entries, and looks up the stock entry for a given price id.
 */
package cz.ixlatia.domain.model.product

import java.util.Date

data class ProductStocksData(
    val productId: Long,
    val unavailabilityReason: String? = null,
    val inStock: Boolean = false,
    val preorderEnabled: Boolean = false,
    val deliveryRestriction: String? = null,
    val tooltips: List<Tooltip>,
    val expectedReplenishment: Date? = null,
    val stocks: List<ProductStock> = emptyList(),
    val freshness: Freshness,
) {

    /**
     * Gives the max amount of the entry with price id 0, or -1 when there is no such entry; an
     * empty stocks list gives -1.
     */
    val availableDefault: Int
        get() = stockByPriceId(priceId = 0)?.maxAmount ?: -1

    /**
     * Returns the first matching entry, so any later entry with the same price id is never
     * returned.
     */
    fun stockByPriceId(priceId: Long): ProductStock? = stocks.firstOrNull { it.priceId == priceId}
}
