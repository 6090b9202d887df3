/*
 * One line of a Transaction; itemId, price and amount default to zero, and text fields to null.
 */
package app.analytics

data class TransactionItem(
    val itemId: Long = 0,
    val name: String? = null,
    val category: String? = null,
    val price: Double? = 0.0,
    val amount: Int? = 0,
    val currency: String? = null
) {
    override fun toString(): String {
        return "TransactionItem(itemId=$itemId, name=$name, category=$category, price=$price, amount=$amount, currency=$currency)"
    }
}
