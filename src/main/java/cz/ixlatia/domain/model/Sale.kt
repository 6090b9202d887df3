/*
 * Holds one product sale with its amounts, availability and optional end time. It builds a
 * PriceExtended from amount, unit amount and currency when the Sale is constructed, so copy()
 * builds a new price too. The set methods return changed copies of that price and leave the sale
 * as it is.
 */
package cz.ixlatia.domain.model

import java.util.Date

data class Sale(
    val id: Long,
    val productId: Long,
    val type: SaleType,
    val amount: Double,
    val unitAmount: Double,
    val currency: String,
    val available: Int,
    val badge: String?,
    val expirationDate: String?,
    val expirationType: String?,
    val multipackCount: Int,
    val multipackBadge: String?,
    val endsAt: Date?
) {
    companion object {
        const val NO_SALE_ID: Long = -666
    }

    val price: PriceExtended = PriceExtended(amount, unitAmount, currency)

    /**
     * True only when endsAt is set.
     */
    fun hasExactEnd() = endsAt != null

    // Returns a copy of the price; the sale itself is not changed
    fun setAmount(amount: Double): PriceExtended = price.copy(price = amount)

    fun setCurrency(currency: String): PriceExtended = price.copy(currencyCode = currency)

    fun setUnitAmount(unitAmount: Double): PriceExtended = price.copy(priceUnit = unitAmount)
}
