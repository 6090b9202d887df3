/*
 * Holds one purchase's details for analytics. Prices default to 0.0, while id, tax and text fields
 * default to null, so an unset tax reads differently from a zero price; items default to an empty
 * list.
 */
package app.analytics

data class Transaction(
    val transactionId: Long? = null,
    val totalPrice: Double? = 0.0,
    val shippingPrice: Double? = 0.0,
    val goodsPrice: Double? = 0.0,
    val tax: Double? = null,
    val affiliation: String? = null,
    val paymentType: String? = null,
    val shippingTier: String? = null,
    val coupon: String? = null,
    val currency: String? = null,
    val transactionItems: List<TransactionItem> = emptyList()
) {
    override fun toString(): String {
        return "Transaction(transactionId=$transactionId, totalPrice=$totalPrice, shippingPrice=$shippingPrice, goodsPrice=$goodsPrice, tax=$tax, affiliation=$affiliation, paymentType=$paymentType, shippingTier=$shippingTier, coupon=$coupon, currency=$currency, transactionItems=$transactionItems)"
    }
}
